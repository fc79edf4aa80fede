/*
 * Row holder whose four view fields ButterKnife fills from the ids in their annotations; the
 * fields stay package-private so the generated binding class in this package can assign them.
 */
package com.miderex.pictar.model;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;

class CustomModeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.et_custom_mode_name)
    EditText name;
    @BindView(R.id.iv_edit)
    ImageView btn_edit_custom_mode;
    @BindView(R.id.iv_delete)
    ImageView btn_delete_custom_mode;
    @BindView(R.id.iv_text)
    ImageView btn_text_custom_mode;

    CustomModeViewHolder(final View view) {
        super(view);
        // Runs after super(view), so name and the three image views are filled before the adapter
        // first binds the row.
        ButterKnife.bind(this, view);

    }
}
