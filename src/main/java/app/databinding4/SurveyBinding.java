/*
 * Binding for a survey card that watches the SurveyViewModel's uiState StateFlow. On each rebind
 * it copies the current SurveyUiState into the selected state and tint of five icons and into the
 * visibility of a container and two labels. Three dirty bits drive it: 1 when the flow reports a
 * change, 2 when setViewModel is called and 4 from invalidateAll, and executeBindings acts on any
 * of them. The flow is registered inside executeBindings, so a new view model's flow is observed
 * only after the next pass.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.bindingadapters.BindingAdapters;
import de.quatadex.corex.presentation.custom.survey.SurveyUiState;

import de.quatadex.app.R;
import de.quatadex.corex.presentation.custom.survey.SurveyViewModel;

public final class SurveyBinding extends SurveyBindingBase {
    /**
     * Only the email feedback view has an id mapping, slot 9, and no field keeps it.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_survey_email_feedback, 9);
    }

    public SurveyBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, null, viewIds));
    }

    private SurveyBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Slot order and field order differ: slots 3, 6, 4, 5 and 7 become icons one to five, slot
        // 2 the container, slot 8 labelFirst and slot 1 labelSecond.
        super(dataBindingComponent, view, (ImageView) mapBindings[3], (ImageView) mapBindings[6], (ImageView) mapBindings[4], (ImageView) mapBindings[5], (ImageView) mapBindings[7], (ConstraintLayout) mapBindings[2], (TextView) mapBindings[8], (TextView) mapBindings[1]);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        this.iconFourth.setTag(null);
        this.iconFifth.setTag(null);
        this.container.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.labelFirst.setTag(null);
        this.labelSecond.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean iconsSelected;
        int fifthIconTint;
        int fourthIconTint;
        long dirty;
        boolean completed;
        int firstIconTint;
        int thirdIconTint;
        int secondIconTint;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means that a flow emission during the
            // pass sets bit 1 again and schedules another pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SurveyViewModel surveyViewModel = this.viewModel;
        // Starts true, and becomes false when completed is set or when no relevant bit is dirty.
        boolean notCompleted = true;
        if ((dirty & 7) != 0) {
            // A null view model leads to a null flow and a null state, so every tint is 0 and both
            // booleans are false.
            kotlinx.coroutines.flow.StateFlow uiStateFlow = surveyViewModel != null ? surveyViewModel.getUiState() : null;
            // Registers the flow under local field 0, the slot that onFieldChange sends to
            // onChangeViewModelUiState. It runs on every dirty pass, so the registration follows
            // whichever view model is current.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiStateFlow);
            // Reads the flow's current value at pass time, so the views show the latest state even
            // if several emissions arrived before this pass.
            SurveyUiState value = uiStateFlow != null ? (SurveyUiState) uiStateFlow.getValue() : null;
            if (value != null) {
                fourthIconTint = value.fourthIconTint;
                fifthIconTint = value.fifthIconTint;
                firstIconTint = value.firstIconTint;
                thirdIconTint = value.thirdIconTint;
                iconsSelected = value.iconsSelected;
                completed = value.completed;
                secondIconTint = value.secondIconTint;
            } else {
                completed = false;
                iconsSelected = false;
                fifthIconTint = 0;
                secondIconTint = 0;
                thirdIconTint = 0;
                firstIconTint = 0;
                fourthIconTint = 0;
            }
            // Example: completed true gives notCompleted false, which hides the container and
            // labelSecond and shows labelFirst; completed false does the opposite.
            if (completed) {
                notCompleted = false;
            }
        } else {
            iconsSelected = false;
            fourthIconTint = 0;
            completed = false;
            fifthIconTint = 0;
            firstIconTint = 0;
            thirdIconTint = 0;
            secondIconTint = 0;
            notCompleted = false;
        }
        if ((dirty & 7) != 0) {
            // All five icons share the single iconsSelected flag, while each icon gets its own
            // tint.
            BindingAdapters.setSelected(this.iconFirst, iconsSelected);
            BindingAdapters.setImageTint(this.iconFirst, firstIconTint);
            BindingAdapters.setSelected(this.iconSecond, iconsSelected);
            BindingAdapters.setImageTint(this.iconSecond, secondIconTint);
            BindingAdapters.setSelected(this.iconThird, iconsSelected);
            BindingAdapters.setImageTint(this.iconThird, thirdIconTint);
            BindingAdapters.setSelected(this.iconFourth, iconsSelected);
            BindingAdapters.setImageTint(this.iconFourth, fourthIconTint);
            BindingAdapters.setSelected(this.iconFifth, iconsSelected);
            BindingAdapters.setImageTint(this.iconFifth, fifthIconTint);
            // The container and labelSecond follow notCompleted and labelFirst follows completed,
            // so after a pass exactly one of these two groups is visible.
            BindingAdapters.setVisible(this.container, notCompleted);
            BindingAdapters.setVisible(this.labelFirst, completed);
            BindingAdapters.setVisible(this.labelSecond, notCompleted);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than OR-ing it in; any other pending bit is covered by the same
            // mask of 7, so nothing is skipped.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelUiState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
    }

    @Override
    public void setViewModel(SurveyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags = 2 | this.dirtyFlags;
        }
        // Uses the same id, 21, that setVariable uses for the view model.
        notifyPropertyChanged(21);
        requestRebind();
    }

    private boolean onChangeViewModelUiState(kotlinx.coroutines.flow.StateFlow uiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Only a fieldId of 0 marks the state dirty and returns true; other field ids are
                // reported as not handled.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setViewModel((SurveyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
