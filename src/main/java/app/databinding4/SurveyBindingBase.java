/*
 * Declares the survey card's views and its SurveyViewModel for the concrete binding, which fills
 * the fields through this constructor and implements setViewModel.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.quatadex.corex.presentation.custom.survey.SurveyViewModel;

public abstract class SurveyBindingBase extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView iconFifth;
    public final ImageView iconFirst;
    public final ImageView iconFourth;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final TextView labelFirst;
    public final TextView labelSecond;
    /**
     * Set by setViewModel and read at the start of each executeBindings pass. It is null until
     * set, and the binding then shows the default state.
     */
    protected SurveyViewModel viewModel;

    public SurveyBindingBase(Object obj, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        // Provides one local field slot, index 0, which SurveyBinding uses to register the uiState
        // flow.
        super(obj, view, 1);
        this.iconFirst = imageView;
        this.iconSecond = imageView2;
        this.iconThird = imageView3;
        this.iconFourth = imageView4;
        this.iconFifth = imageView5;
        this.container = constraintLayout;
        this.labelFirst = textView;
        this.labelSecond = textView2;
    }

    public abstract void setViewModel(SurveyViewModel surveyViewModel);

    public SurveyViewModel getViewModel() {
        return viewModel;
    }
}
