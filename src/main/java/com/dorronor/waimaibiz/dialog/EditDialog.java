/*
 * A dialog with a title and an editable text field, used to collect a non-empty note. The caller
 * sets the title (as text or a string resource), optional starting content and listeners before
 * showing it. onCreate inflates the layout, binds the views and fills the title and field. Confirm
 * passes the field's current text to the positive listener and dismisses. Empty text shows a toast
 * and stays open. Cancel notifies the negative listener with null and dismisses.
 */
package com.dorronor.waimaibiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;

public class EditDialog extends Dialog {
    TextView tvTitle;
    EditText etMsg;
    TextView tvConfirm;
    TextView tvCancel;
    private OnButtonClickListener negativeListener;
    private OnButtonClickListener positiveListener;
    private String title;
    private String content;

    public void setNegativeListener(OnButtonClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(OnButtonClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public EditDialog(Context context) {
        this(context, 0);
    }

    public void setTitleText(int text) {
        // The resource is resolved to a string right away through the dialog's context. Both
        // overloads therefore end up in the same title field.
        this.title = getContext().getString(text);
    }

    public void setTitleText(String text) {
        this.title = text;
    }

    /**
     * Used only as the field's starting text in onCreate. The value the listener gets is read from
     * etMsg at confirm time, so user edits replace it.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public interface OnButtonClickListener {
        void onClick(View t, Object o);
    }

    public EditDialog(Context context, int themeResId) {
        // themeResId is ignored and the style is always R.style.custom_dialog2.
        // EditDialog(context), which passes 0, therefore gets the same style.
        super(context, R.style.custom_dialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_layout);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This must follow setContentView, because the required view lookups need the inflated
        // layout.
        ButterKnife.bind(this);
        tvTitle.setText(title);
        etMsg.setText(content);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.longcheng.waimaibiz.R.id.tv_cancel:
                if (negativeListener != null) {
                    negativeListener.onClick(view, null);
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                // This local shadows the content field. The field keeps the starting text, while
                // this holds what is in the input now.
                String content = etMsg.getText().toString();
                // Only a zero-length input is rejected. Text made only of spaces passes through to
                // the listener unchanged.
                if (TextUtils.isEmpty(content)){
                    Toast.makeText(getContext(), R.string.请输入说明, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is dismissed only when a positive listener exists. Without one,
                // confirming non-empty text leaves it open.
                if (positiveListener != null) {
                    positiveListener.onClick(view, content);
                    dismiss();
                }
                break;
        }
    }
}
