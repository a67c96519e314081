/*
 * One listener class registered under five callback interfaces, holding a target and a `kind`. In
 * a(), kind 1 walks a cursor and reports each row to an event store as MESSAGE_TOO_OLD. Every
 * other kind takes a Garage and returns the sub-category lookup for the selected car, wrapped with
 * a CategoriesMapper in ai.f_2. onActivityResult and f ignore `kind` and cast the target to a
 * callback or a cart repository. The target must therefore match the interface the instance is
 * used through, or the cast fails.
 */
package app.ui2;

import android.database.Cursor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.data.repository.ShoppingCartRepositoryImpl;
import app.catalog.categories.CategoriesMapper;
import app.catalog.categories.SubCategoriesViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.quatadex.app.domain.models.Garage;
import de.quatadex.app.domain.models.GarageEntry;
import de.quatadex.app.domain.models.ShoppingCartState;

import java.util.Objects;

public final class ShoppingCartListener implements ActivityResultCallback, m5.v_2.a_2, sh.c_2, sh.d_2, BottomNavigationView.a_2 {

    public final int kind;
    public final Object target;

    public ShoppingCartListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 1: {
                m5.v_2 store = (m5.v_2) this.target;
                Cursor cursor = (Cursor) obj;
                Objects.requireNonNull(store);
                // moveToNext returns false once past the last row, so an empty cursor makes no
                // calls to the store.
                while (cursor.moveToNext()) {
                    // Column 0 is read as the count and column 1 as the log source, so the query
                    // that produces this cursor must select them in that order.
                    int count = cursor.getInt(0);
                    String logSource = cursor.getString(1);
                    store.f(count, i5.c_2.a_2.MESSAGE_TOO_OLD, logSource);
                }
                return null;
            }
            default: {
                SubCategoriesViewModel viewModel = (SubCategoriesViewModel) this.target;
                Garage garage = (Garage) obj;
                v8.e_2.k(viewModel, "this$0");
                v8.e_2.k(garage, "garage");
                // Stays null when no car is selected. That null is then passed both to
                // getSubCategories and to the mapper.
                String carId = null;
                GarageEntry selectedCar = garage.getSelectedCar();
                if (selectedCar != null) {
                    carId = selectedCar.getCarId();
                }
                oh.k_2 single = viewModel.repository.getSubCategories(viewModel.category.getCategoryUrl(), carId);
                CategoriesMapper mapper = new CategoriesMapper(viewModel, carId);
                Objects.requireNonNull(single);
                // The single and the mapper are combined rather than run here, so nothing is
                // fetched until the returned object is used.
                return new ai.f_2<>(single, mapper);
            }
        }
    }


    @Override
    public final void onActivityResult(Object obj) {
        // The kind is not checked here, so this instance must have been built with a wi.l_2
        // target.
        wi.l_2 callback = (wi.l_2) this.target;
        ActivityResult result = (ActivityResult) obj;
        v8.e_2.k(callback, "$tmp0");
        callback.invoke(result);
    }


    @Override
    public final void f(Object obj) {
        ShoppingCartRepositoryImpl repository = (ShoppingCartRepositoryImpl) this.target;
        ShoppingCartState state = (ShoppingCartState) obj;
        v8.e_2.k(repository, "this$0");
        // Only a HasCart state has an effect: its cart id is stored through addFavoriteId.
        // NotExistent, InitialError and any other state leave the repository as it is.
        if (!v8.e_2.e(state, ShoppingCartState.NotExistent.INSTANCE)) {
            if (state instanceof ShoppingCartState.HasCart) {
                repository.prefData.addFavoriteId(((ShoppingCartState.HasCart) state).getCart().getId());
            } else {
                boolean initialError = state instanceof ShoppingCartState.InitialError;
            }
        }
    }
}
