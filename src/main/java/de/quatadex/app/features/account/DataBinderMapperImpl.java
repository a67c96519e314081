/*
 * Picks the data binding class to build for a view inflated from one of this module's 44 layouts.
 * layoutIds first turns a layout resource id into a small local number. getDataBinder then
 * switches on that number and checks that the root view's tag equals the expected
 * "layout/<name>_0" string before it constructs the matching binding. getLayoutId maps such a tag
 * back to its resource id through layoutIdsByTag, and convertBrIdToString names variable ids from
 * brNames. collectDependencies hands the data binding framework five more mappers to consult
 * alongside this one, for layouts and ids this class answers with null or 0.
 */
package de.quatadex.app.features.account;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.quatadex.app.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.AccountDashboardBindingImpl;
import app.binding.AccountRegistrationBindingImpl;
import app.binding.BusinessAccountBinding;
import app.binding.CompanyInfoBindingImpl;
import app.binding.DiscountItemBinding;
import app.binding.DiscountsVouchersBindingImpl;
import app.binding.EditAddressBinding;
import app.binding.EmailPasswordBindingImpl;
import app.binding.EmptyOrdersBinding;
import app.binding.ErrorStateBindingImpl;
import app.binding.ForgetPasswordBinding;
import app.binding.LoginBindingImpl;
import app.binding.MyOrdersBindingImpl;
import app.binding.NotificationSettingsBindingImpl;
import app.binding.OrderCountBindingImpl;
import app.binding.OrderDetailGrossPriceBinding;
import app.binding.OrderDetailNetPriceBinding;
import app.binding.OrderDetailsAddressesBindingImpl;
import app.binding.OrderDetailsBinding;
import app.binding.OrderDetailsBinding2;
import app.binding.OrderItemBindingImpl;
import app.binding.OrderItemPriceBinding;
import app.binding.OrderNumberBindingImpl;
import app.binding.PasswordFormBindingImpl;
import app.binding.PriceSummaryBindingImpl;
import app.binding.PrivacySettingsBinding;
import app.binding.ProductImageBindingImpl;
import app.binding.ProductSummaryBindingImpl;
import app.binding.ProfileBinding;
import app.binding.ProfileEditBinding;
import app.binding.ServiceWebViewBindingImpl;
import app.binding.ServicesBindingImpl;
import app.binding.SettingsBindingImpl;
import app.binding.ShipmentLabelBinding;
import app.binding.ShowMoreBinding;
import app.binding.SingleImageBindingImpl;
import app.binding.SingleRootBindingImpl;
import app.binding.TaxesBindingImpl;
import app.binding.TitleBinding;
import app.binding.ToolbarLoadingRecyclerBindingImpl;
import app.binding.TrackingBindingImpl;
import app.binding.TrackingDetailsBindingImpl;
import app.binding.TrackingItemBindingImpl;
import app.binding.VoucherBindingImpl;


/**
 * The mapper keeps no per-instance state. All three tables are static and filled once when the
 * class is initialised, so every instance gives the same answers for the same input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not one of this module's layouts". A constant set to 0 would send
   * its layout down the null path even though a case exists for it.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTDASHBOARD = 1;

  private static final int LAYOUT_FRAGMENTBUSINESSACCOUNTINFORMATION = 2;

  private static final int LAYOUT_FRAGMENTCHANGEEMAIL = 3;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 4;

  private static final int LAYOUT_FRAGMENTCOMPANYINFORMATION = 5;

  private static final int LAYOUT_FRAGMENTEDITADDRESS = 6;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 7;

  private static final int LAYOUT_FRAGMENTLOGINTOACCOUNT = 8;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 9;

  private static final int LAYOUT_FRAGMENTORDERLIST = 10;

  private static final int LAYOUT_FRAGMENTPERSONALDATA = 11;

  private static final int LAYOUT_FRAGMENTPRIVACY = 12;

  private static final int LAYOUT_FRAGMENTPROFILE = 13;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 14;

  private static final int LAYOUT_FRAGMENTSERVICE = 15;

  private static final int LAYOUT_FRAGMENTSERVICEWEBVIEW = 16;

  private static final int LAYOUT_FRAGMENTSETTING = 17;

  private static final int LAYOUT_FRAGMENTSETTINGSNOTIFICATIONS = 18;

  private static final int LAYOUT_ITEMVIEWORDERDETAILITEMB2B = 19;

  private static final int LAYOUT_ITEMVIEWORDERDETAILITEMB2C = 20;

  private static final int LAYOUT_ITEMVIEWORDERDETAILITEMBASE = 21;

  private static final int LAYOUT_ITEMVIEWORDERDETAILSADDRESSESPAYMENTLAYOUT = 22;

  private static final int LAYOUT_ITEMVIEWORDERDETAILSHEADER = 23;

  private static final int LAYOUT_ITEMVIEWORDERDETAILSPRICESB2B = 24;

  private static final int LAYOUT_ITEMVIEWORDERDETAILSPRICESB2C = 25;

  private static final int LAYOUT_ITEMVIEWORDERDETAILSSTATUS = 26;

  private static final int LAYOUT_ITEMVIEWORDERDETAILSSTATUSERROR = 27;

  private static final int LAYOUT_ITEMVIEWORDERDETAILSSTATUSLOADING = 28;

  private static final int LAYOUT_ITEMVIEWORDERDETAILSSTATUSNOINFORMATION = 29;

  private static final int LAYOUT_ITEMVIEWORDERDETAILSSTATUSSIMPLE = 30;

  private static final int LAYOUT_ITEMVIEWORDERSHEADER = 31;

  private static final int LAYOUT_ITEMVIEWORDERSINFO = 32;

  private static final int LAYOUT_ITEMVIEWORDERSITEM = 33;

  private static final int LAYOUT_ITEMVIEWORDERSPRODUCTIMAGE = 34;

  private static final int LAYOUT_ITEMVIEWORDERSRESTPRODUCTIMAGE = 35;

  private static final int LAYOUT_ITEMVIEWORDERSSHOWMORE = 36;

  private static final int LAYOUT_LAYOUTEMPTYORDERS = 37;

  private static final int LAYOUT_VIEWORDERDETAILDISCOUNT = 38;

  private static final int LAYOUT_VIEWORDERDETAILPAYMENTICON = 39;

  private static final int LAYOUT_VIEWORDERDETAILSHIPMENTCOST = 40;

  private static final int LAYOUT_VIEWORDERDETAILTAX = 41;

  private static final int LAYOUT_VIEWORDERDETAILVOUCHER = 42;

  private static final int LAYOUT_VIEWORDERDETAILSADDRESS = 43;

  /**
   * 44 is the highest local number and also the number of entries in each table. Adding a layout
   * takes a fresh number, a put in layoutIds, a put in layoutIdsByTag and a case in the switch.
   * Missing any one of these breaks one direction of the lookup.
   */
  private static final int LAYOUT_VIEWORDERDETAILSSUBTOTALS = 44;

  // Maps layout resource ids to the local layout numbers used in the switch below.
  public static final SparseIntArray layoutIds = new SparseIntArray(44);

  static {
    // Each put pairs an R.layout resource id with its local number. A layout left out here gets 0
    // from get and is never bound by this class, even if the switch has a case for it. Two layouts
    // given the same number would share one case and one expected tag.
    layoutIds.put(R.layout.fragment_account_dashboard, LAYOUT_FRAGMENTACCOUNTDASHBOARD);
    layoutIds.put(R.layout.fragment_business_account_information, LAYOUT_FRAGMENTBUSINESSACCOUNTINFORMATION);
    layoutIds.put(R.layout.fragment_change_email, LAYOUT_FRAGMENTCHANGEEMAIL);
    layoutIds.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    layoutIds.put(R.layout.fragment_company_information, LAYOUT_FRAGMENTCOMPANYINFORMATION);
    layoutIds.put(R.layout.fragment_edit_address, LAYOUT_FRAGMENTEDITADDRESS);
    layoutIds.put(R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
    layoutIds.put(R.layout.fragment_login_to_account, LAYOUT_FRAGMENTLOGINTOACCOUNT);
    layoutIds.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    layoutIds.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    layoutIds.put(R.layout.fragment_personal_data, LAYOUT_FRAGMENTPERSONALDATA);
    layoutIds.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    layoutIds.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIds.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    layoutIds.put(R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
    layoutIds.put(R.layout.fragment_service_webview, LAYOUT_FRAGMENTSERVICEWEBVIEW);
    layoutIds.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    layoutIds.put(R.layout.fragment_settings_notifications, LAYOUT_FRAGMENTSETTINGSNOTIFICATIONS);
    layoutIds.put(R.layout.itemview_order_detail_item_b2b, LAYOUT_ITEMVIEWORDERDETAILITEMB2B);
    layoutIds.put(R.layout.itemview_order_detail_item_b2c, LAYOUT_ITEMVIEWORDERDETAILITEMB2C);
    layoutIds.put(R.layout.itemview_order_detail_item_base, LAYOUT_ITEMVIEWORDERDETAILITEMBASE);
    layoutIds.put(R.layout.itemview_order_details_addresses_payment_layout, LAYOUT_ITEMVIEWORDERDETAILSADDRESSESPAYMENTLAYOUT);
    layoutIds.put(R.layout.itemview_order_details_header, LAYOUT_ITEMVIEWORDERDETAILSHEADER);
    layoutIds.put(R.layout.itemview_order_details_prices_b2b, LAYOUT_ITEMVIEWORDERDETAILSPRICESB2B);
    layoutIds.put(R.layout.itemview_order_details_prices_b2c, LAYOUT_ITEMVIEWORDERDETAILSPRICESB2C);
    layoutIds.put(R.layout.itemview_order_details_status, LAYOUT_ITEMVIEWORDERDETAILSSTATUS);
    layoutIds.put(R.layout.itemview_order_details_status_error, LAYOUT_ITEMVIEWORDERDETAILSSTATUSERROR);
    layoutIds.put(R.layout.itemview_order_details_status_loading, LAYOUT_ITEMVIEWORDERDETAILSSTATUSLOADING);
    layoutIds.put(R.layout.itemview_order_details_status_no_information, LAYOUT_ITEMVIEWORDERDETAILSSTATUSNOINFORMATION);
    layoutIds.put(R.layout.itemview_order_details_status_simple, LAYOUT_ITEMVIEWORDERDETAILSSTATUSSIMPLE);
    layoutIds.put(R.layout.itemview_orders_header, LAYOUT_ITEMVIEWORDERSHEADER);
    layoutIds.put(R.layout.itemview_orders_info, LAYOUT_ITEMVIEWORDERSINFO);
    layoutIds.put(R.layout.itemview_orders_item, LAYOUT_ITEMVIEWORDERSITEM);
    layoutIds.put(R.layout.itemview_orders_product_image, LAYOUT_ITEMVIEWORDERSPRODUCTIMAGE);
    layoutIds.put(R.layout.itemview_orders_rest_product_image, LAYOUT_ITEMVIEWORDERSRESTPRODUCTIMAGE);
    layoutIds.put(R.layout.itemview_orders_show_more, LAYOUT_ITEMVIEWORDERSSHOWMORE);
    layoutIds.put(R.layout.layout_empty_orders, LAYOUT_LAYOUTEMPTYORDERS);
    layoutIds.put(R.layout.view_order_detail_discount, LAYOUT_VIEWORDERDETAILDISCOUNT);
    layoutIds.put(R.layout.view_order_detail_payment_icon, LAYOUT_VIEWORDERDETAILPAYMENTICON);
    layoutIds.put(R.layout.view_order_detail_shipment_cost, LAYOUT_VIEWORDERDETAILSHIPMENTCOST);
    layoutIds.put(R.layout.view_order_detail_tax, LAYOUT_VIEWORDERDETAILTAX);
    layoutIds.put(R.layout.view_order_detail_voucher, LAYOUT_VIEWORDERDETAILVOUCHER);
    layoutIds.put(R.layout.view_order_details_address, LAYOUT_VIEWORDERDETAILSADDRESS);
    layoutIds.put(R.layout.view_order_details_subtotals, LAYOUT_VIEWORDERDETAILSSUBTOTALS);
  }

  /**
   * Lets the framework reach layouts and variable ids owned by other modules, which this mapper
   * does not know.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, with capacity 5 for exactly the five adds below: the base
    // adapters library mapper and four mappers from other packages of the project.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.quatadex.corex.domain.DataBinderMapperImpl());
    result.add(new de.quatadex.corex.presentation.DataBinderMapperImpl());
    result.add(new de.quatadex.libraries.common.DataBinderMapperImpl());
    result.add(new de.quatadex.remoteconfig.DataBinderMapperImpl());
    return result;
  }

  /**
   * The result has three outcomes. It returns null when layoutId is not in layoutIds. It throws
   * when the view has no tag, or when the tag is not the one expected for that layout. Otherwise
   * it returns a new binding built from bindingComponent and the view. Example:
   * R.layout.fragment_profile maps to 13, the tag must equal "layout/fragment_profile_0", and a
   * ProfileBinding is returned. Any other tag throws IllegalArgumentException with the received
   * tag in its message.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The lookup gives 0 for any resource id this module does not own, including ids from the
    // dependency modules.
    int localizedLayoutId = layoutIds.get(layoutId);
    // This check lets foreign ids skip both the tag check and the switch, so they return null
    // without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so views from other modules
      // need no tag for this call to return.
      final Object tag = view.getTag();
      // A known layout whose root has lost its tag throws RuntimeException instead of returning
      // null. The error shows up at bind time rather than as a missing binding later.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws. Each value held in layoutIds, 1 to 44, has a case
      // here, so a value found in layoutIds never falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTACCOUNTDASHBOARD: {
          // equals is called on the string constant, so a tag that is not a String, or a String
          // for another layout, compares false and leads to the throw below.
          if ("layout/fragment_account_dashboard_0".equals(tag)) {
            // Binding constructors receive the component and the root view unchanged. Each case
            // returns a new instance, and no binding is cached here.
            return new AccountDashboardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESSACCOUNTINFORMATION: {
          if ("layout/fragment_business_account_information_0".equals(tag)) {
            // Classes with and without the Impl suffix are mixed in this switch. The class built
            // for each layout is fixed only by its case, so the pairing must be kept in step by
            // hand when a layout or class is renamed.
            return new BusinessAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_account_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEEMAIL: {
          if ("layout/fragment_change_email_0".equals(tag)) {
            return new EmailPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new PasswordFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPANYINFORMATION: {
          if ("layout/fragment_company_information_0".equals(tag)) {
            return new CompanyInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITADDRESS: {
          if ("layout/fragment_edit_address_0".equals(tag)) {
            return new EditAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETPASSWORD: {
          if ("layout/fragment_forget_password_0".equals(tag)) {
            return new ForgetPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINTOACCOUNT: {
          if ("layout/fragment_login_to_account_0".equals(tag)) {
            return new LoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_to_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAIL: {
          if ("layout/fragment_order_detail_0".equals(tag)) {
            // fragment_order_detail is paired with ToolbarLoadingRecyclerBindingImpl, not with a
            // class carrying the layout's name.
            return new ToolbarLoadingRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new MyOrdersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALDATA: {
          if ("layout/fragment_personal_data_0".equals(tag)) {
            // fragment_personal_data is bound through ProfileEditBinding, while fragment_profile
            // in its own case uses ProfileBinding.
            return new ProfileEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACY: {
          if ("layout/fragment_privacy_0".equals(tag)) {
            return new PrivacySettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATION: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new AccountRegistrationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICE: {
          if ("layout/fragment_service_0".equals(tag)) {
            return new ServicesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEWEBVIEW: {
          if ("layout/fragment_service_webview_0".equals(tag)) {
            return new ServiceWebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSNOTIFICATIONS: {
          if ("layout/fragment_settings_notifications_0".equals(tag)) {
            return new NotificationSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_notifications is invalid. Received: " + tag);
        }
        // The b2b, b2c and base order detail item layouts each have their own case and class. A
        // root tagged for one of them but passed in under another's layout id throws here, because
        // only the exact tag is accepted.
        case  LAYOUT_ITEMVIEWORDERDETAILITEMB2B: {
          if ("layout/itemview_order_detail_item_b2b_0".equals(tag)) {
            // For the b2b item layout the class built is OrderDetailGrossPriceBinding. For b2c it
            // is OrderDetailNetPriceBinding, in the next case.
            return new OrderDetailGrossPriceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_order_detail_item_b2b is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWORDERDETAILITEMB2C: {
          if ("layout/itemview_order_detail_item_b2c_0".equals(tag)) {
            return new OrderDetailNetPriceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_order_detail_item_b2c is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWORDERDETAILITEMBASE: {
          if ("layout/itemview_order_detail_item_base_0".equals(tag)) {
            return new ProductSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_order_detail_item_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWORDERDETAILSADDRESSESPAYMENTLAYOUT: {
          if ("layout/itemview_order_details_addresses_payment_layout_0".equals(tag)) {
            return new OrderDetailsAddressesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_order_details_addresses_payment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWORDERDETAILSHEADER: {
          if ("layout/itemview_order_details_header_0".equals(tag)) {
            return new TitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_order_details_header is invalid. Received: " + tag);
        }
        // The two price layouts map to OrderDetailsBinding for b2b and OrderDetailsBinding2 for
        // b2c. These are separate classes, so a change to one price layout leaves the other
        // binding untouched.
        case  LAYOUT_ITEMVIEWORDERDETAILSPRICESB2B: {
          if ("layout/itemview_order_details_prices_b2b_0".equals(tag)) {
            return new OrderDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_order_details_prices_b2b is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWORDERDETAILSPRICESB2C: {
          if ("layout/itemview_order_details_prices_b2c_0".equals(tag)) {
            return new OrderDetailsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_order_details_prices_b2c is invalid. Received: " + tag);
        }
        // Five status layouts follow: plain, error, loading, no information and simple. Each is
        // its own layout id with its own expected tag and class, from TrackingItemBindingImpl to
        // TrackingDetailsBindingImpl.
        case  LAYOUT_ITEMVIEWORDERDETAILSSTATUS: {
          if ("layout/itemview_order_details_status_0".equals(tag)) {
            return new TrackingItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_order_details_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWORDERDETAILSSTATUSERROR: {
          if ("layout/itemview_order_details_status_error_0".equals(tag)) {
            return new ErrorStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_order_details_status_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWORDERDETAILSSTATUSLOADING: {
          if ("layout/itemview_order_details_status_loading_0".equals(tag)) {
            // The loading status layout is bound with SingleRootBindingImpl.
            return new SingleRootBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_order_details_status_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWORDERDETAILSSTATUSNOINFORMATION: {
          if ("layout/itemview_order_details_status_no_information_0".equals(tag)) {
            return new TrackingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_order_details_status_no_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWORDERDETAILSSTATUSSIMPLE: {
          if ("layout/itemview_order_details_status_simple_0".equals(tag)) {
            return new TrackingDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_order_details_status_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWORDERSHEADER: {
          if ("layout/itemview_orders_header_0".equals(tag)) {
            return new OrderCountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_orders_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWORDERSINFO: {
          if ("layout/itemview_orders_info_0".equals(tag)) {
            return new OrderItemPriceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_orders_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWORDERSITEM: {
          if ("layout/itemview_orders_item_0".equals(tag)) {
            return new OrderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_orders_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWORDERSPRODUCTIMAGE: {
          if ("layout/itemview_orders_product_image_0".equals(tag)) {
            return new ProductImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_orders_product_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWORDERSRESTPRODUCTIMAGE: {
          if ("layout/itemview_orders_rest_product_image_0".equals(tag)) {
            // itemview_orders_rest_product_image is paired with OrderNumberBindingImpl.
            return new OrderNumberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_orders_rest_product_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWORDERSSHOWMORE: {
          if ("layout/itemview_orders_show_more_0".equals(tag)) {
            return new ShowMoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for itemview_orders_show_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYORDERS: {
          if ("layout/layout_empty_orders_0".equals(tag)) {
            return new EmptyOrdersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILDISCOUNT: {
          if ("layout/view_order_detail_discount_0".equals(tag)) {
            return new DiscountItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_detail_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILPAYMENTICON: {
          if ("layout/view_order_detail_payment_icon_0".equals(tag)) {
            return new SingleImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_detail_payment_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILSHIPMENTCOST: {
          if ("layout/view_order_detail_shipment_cost_0".equals(tag)) {
            return new ShipmentLabelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_detail_shipment_cost is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILTAX: {
          if ("layout/view_order_detail_tax_0".equals(tag)) {
            return new TaxesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_detail_tax is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILVOUCHER: {
          if ("layout/view_order_detail_voucher_0".equals(tag)) {
            return new VoucherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_detail_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILSADDRESS: {
          if ("layout/view_order_details_address_0".equals(tag)) {
            // view_order_details_address is paired with PriceSummaryBindingImpl, and
            // view_order_details_subtotals below is paired with DiscountsVouchersBindingImpl.
            return new PriceSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_details_address is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWORDERDETAILSSUBTOTALS: {
          if ("layout/view_order_details_subtotals_0".equals(tag)) {
            return new DiscountsVouchersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_order_details_subtotals is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId. Null tells the caller that this
    // mapper cannot bind the layout.
    return null;
  }

  // No layout here has several roots; known layouts are only checked for a tag.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns before views[0] is read, because that read would throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload. 0 means the layout belongs to another module.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws, the same as in the single-view
        // overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. A known layout with a tagged first view still
    // yields null, the same result as an unknown id.
    return null;
  }

  /** Layout ids by the tag "layout/<name>_0" of the root of each layout above. */
  private static final java.util.HashMap<String, Integer> layoutIdsByTag = new java.util.HashMap<>(44);

  static {
    // Each key must match, character for character, the string tested in the corresponding
    // getDataBinder case. A tag spelled differently here would make getLayoutId return 0 for a
    // view that getDataBinder would still accept.
    layoutIdsByTag.put("layout/fragment_account_dashboard_0", R.layout.fragment_account_dashboard);
    layoutIdsByTag.put("layout/fragment_business_account_information_0", R.layout.fragment_business_account_information);
    layoutIdsByTag.put("layout/fragment_change_email_0", R.layout.fragment_change_email);
    layoutIdsByTag.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
    layoutIdsByTag.put("layout/fragment_company_information_0", R.layout.fragment_company_information);
    layoutIdsByTag.put("layout/fragment_edit_address_0", R.layout.fragment_edit_address);
    layoutIdsByTag.put("layout/fragment_forget_password_0", R.layout.fragment_forget_password);
    layoutIdsByTag.put("layout/fragment_login_to_account_0", R.layout.fragment_login_to_account);
    layoutIdsByTag.put("layout/fragment_order_detail_0", R.layout.fragment_order_detail);
    layoutIdsByTag.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
    layoutIdsByTag.put("layout/fragment_personal_data_0", R.layout.fragment_personal_data);
    layoutIdsByTag.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
    layoutIdsByTag.put("layout/fragment_profile_0", R.layout.fragment_profile);
    layoutIdsByTag.put("layout/fragment_registration_0", R.layout.fragment_registration);
    layoutIdsByTag.put("layout/fragment_service_0", R.layout.fragment_service);
    layoutIdsByTag.put("layout/fragment_service_webview_0", R.layout.fragment_service_webview);
    layoutIdsByTag.put("layout/fragment_setting_0", R.layout.fragment_setting);
    layoutIdsByTag.put("layout/fragment_settings_notifications_0", R.layout.fragment_settings_notifications);
    layoutIdsByTag.put("layout/itemview_order_detail_item_b2b_0", R.layout.itemview_order_detail_item_b2b);
    layoutIdsByTag.put("layout/itemview_order_detail_item_b2c_0", R.layout.itemview_order_detail_item_b2c);
    layoutIdsByTag.put("layout/itemview_order_detail_item_base_0", R.layout.itemview_order_detail_item_base);
    // The longest tag in the table. Keys are compared with String.equals through HashMap, so case
    // and underscores must match exactly.
    layoutIdsByTag.put("layout/itemview_order_details_addresses_payment_layout_0", R.layout.itemview_order_details_addresses_payment_layout);
    layoutIdsByTag.put("layout/itemview_order_details_header_0", R.layout.itemview_order_details_header);
    layoutIdsByTag.put("layout/itemview_order_details_prices_b2b_0", R.layout.itemview_order_details_prices_b2b);
    layoutIdsByTag.put("layout/itemview_order_details_prices_b2c_0", R.layout.itemview_order_details_prices_b2c);
    layoutIdsByTag.put("layout/itemview_order_details_status_0", R.layout.itemview_order_details_status);
    layoutIdsByTag.put("layout/itemview_order_details_status_error_0", R.layout.itemview_order_details_status_error);
    layoutIdsByTag.put("layout/itemview_order_details_status_loading_0", R.layout.itemview_order_details_status_loading);
    layoutIdsByTag.put("layout/itemview_order_details_status_no_information_0", R.layout.itemview_order_details_status_no_information);
    layoutIdsByTag.put("layout/itemview_order_details_status_simple_0", R.layout.itemview_order_details_status_simple);
    layoutIdsByTag.put("layout/itemview_orders_header_0", R.layout.itemview_orders_header);
    layoutIdsByTag.put("layout/itemview_orders_info_0", R.layout.itemview_orders_info);
    layoutIdsByTag.put("layout/itemview_orders_item_0", R.layout.itemview_orders_item);
    layoutIdsByTag.put("layout/itemview_orders_product_image_0", R.layout.itemview_orders_product_image);
    layoutIdsByTag.put("layout/itemview_orders_rest_product_image_0", R.layout.itemview_orders_rest_product_image);
    layoutIdsByTag.put("layout/itemview_orders_show_more_0", R.layout.itemview_orders_show_more);
    layoutIdsByTag.put("layout/layout_empty_orders_0", R.layout.layout_empty_orders);
    layoutIdsByTag.put("layout/view_order_detail_discount_0", R.layout.view_order_detail_discount);
    layoutIdsByTag.put("layout/view_order_detail_payment_icon_0", R.layout.view_order_detail_payment_icon);
    layoutIdsByTag.put("layout/view_order_detail_shipment_cost_0", R.layout.view_order_detail_shipment_cost);
    layoutIdsByTag.put("layout/view_order_detail_tax_0", R.layout.view_order_detail_tax);
    layoutIdsByTag.put("layout/view_order_detail_voucher_0", R.layout.view_order_detail_voucher);
    layoutIdsByTag.put("layout/view_order_details_address_0", R.layout.view_order_details_address);
    layoutIdsByTag.put("layout/view_order_details_subtotals_0", R.layout.view_order_details_subtotals);
  }

  /** Names of the binding variables by the ids the bindings of this module notify with. */
  private static final android.util.SparseArray<String> brNames = new android.util.SparseArray<>();

  static {
    // Id 0 stands for all variables at once, which is the id used when every binding field is
    // refreshed together.
    brNames.put(0, "_all");
    brNames.put(1, "priceSummaryModel");
    brNames.put(12, "data");
    brNames.put(13, "taxInfo");
    // Ids 17 and 21 both resolve to the same name, viewModel. The reverse lookup works by id only,
    // so the two stay distinct entries.
    brNames.put(17, "viewModel");
    // Ids left out of this table, such as 2 through 11, 14 to 16 or 18 and 19, have no name here
    // and resolve to null.
    brNames.put(20, "form");
    brNames.put(21, "viewModel");
    brNames.put(22, "voucherItem");
  }

  /**
   * Maps a root view tag back to its layout resource id, the reverse of the layoutIdsByTag keys.
   * Example: "layout/fragment_privacy_0" returns R.layout.fragment_privacy.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is handled before the map is queried, so both null and an unknown tag end up as a
    // null Integer.
    Integer layoutId = tag == null ? null : layoutIdsByTag.get(tag);
    // The Integer is unboxed only after the null check, so a missing key returns 0 instead of
    // throwing NullPointerException. 0 is never a valid resource id, so callers can read it as
    // "not found here".
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Resolves a variable id to its name using only brNames.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not put into brNames, for example 5. Callers must
    // accept a null name for ids this module does not list.
    return brNames.get(localId);
  }
}
