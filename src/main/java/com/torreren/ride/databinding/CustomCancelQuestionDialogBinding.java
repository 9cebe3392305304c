/*
 * Holds typed references to the views of the custom_cancel_question_dialog layout: a radio group
 * with four radio buttons, an edit field and several text views. It has no bindable variables, so
 * a subclass only supplies the views and the binding's own logic has nothing to rebind. The
 * inflate overloads without a component pass DataBindingUtil's default component on to
 * inflateInternal with this layout's id. The bind overloads wrap a view that has already been
 * inflated from the same layout.
 */
package com.torreren.ride.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CustomCancelQuestionDialogBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnSubmit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView edtComment;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtReason;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView edtTimer;
    @NonNull
    public final android.widget.RadioButton radio1;
    @NonNull
    public final android.widget.RadioButton radio2;
    @NonNull
    public final android.widget.RadioButton radio3;
    @NonNull
    public final android.widget.RadioButton radio4;
    @NonNull
    public final android.widget.RadioGroup radioGrp;
    @NonNull
    public final android.widget.RelativeLayout relEdit;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtEditTextSize;

    /**
     * Each field is assigned once from the view the subclass passes in that argument position, so
     * the parameter order must match the subclass's casts.
     */
    protected CustomCancelQuestionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnSubmit
        , androidx.appcompat.widget.AppCompatTextView edtComment
        , androidx.appcompat.widget.AppCompatEditText edtReason
        , androidx.appcompat.widget.AppCompatTextView edtTimer
        , android.widget.RadioButton radio1
        , android.widget.RadioButton radio2
        , android.widget.RadioButton radio3
        , android.widget.RadioButton radio4
        , android.widget.RadioGroup radioGrp
        , android.widget.RelativeLayout relEdit
        , android.widget.TextView textView
        , androidx.appcompat.widget.AppCompatTextView txtEditTextSize
    ) {
        // The local field count passed up tells the data binding base class how many observable
        // fields to track for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.edtComment = edtComment;
        this.edtReason = edtReason;
        this.edtTimer = edtTimer;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radio4 = radio4;
        this.radioGrp = radioGrp;
        this.relEdit = relEdit;
        this.textView = textView;
        this.txtEditTextSize = txtEditTextSize;
    }
    @NonNull
    public static CustomCancelQuestionDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then inflates into the given parent and adds the view to it
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomCancelQuestionDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class the library creates, and that class must be a
        // subclass of this one.
        return inflateInternal(inflater, com.torreren.ride.R.layout.custom_cancel_question_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static CustomCancelQuestionDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomCancelQuestionDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return inflateInternal(inflater, com.torreren.ride.R.layout.custom_cancel_question_dialog, null, false, component);
    }
    public static CustomCancelQuestionDialogBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from custom_cancel_question_dialog. Uses the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomCancelQuestionDialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from custom_cancel_question_dialog, the
        // layout id passed to the lookup.
        return (CustomCancelQuestionDialogBinding) bind(component, view, com.torreren.ride.R.layout.custom_cancel_question_dialog);
    }
}
