/*
 * Renders a spinner's data as plain text, with one text function for the collapsed selection view
 * and one for each drop-down row. The nested Builder creates the adapter up front and writes its
 * optional styling fields straight into it. The two view-holder factories then apply those fields
 * to every holder they create, and the bind methods map each item to a string. A styling field
 * left null keeps whatever the inflated layout already defines.
 */
package com.galrotro.android.ui.adapter;

import android.database.DataSetObserver;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.adapter.viewholders.ViewHolderData;

import java.util.List;

import kotlin.Pair;

import rx.functions.Func1;

/**
 * A simple {@link MaterialSpinnerAdapter} rendering the text returned by the various mappers
 */
public class SimpleSpinnerAdapter<DataType> extends MaterialSpinnerAdapter<DataType, SimpleSpinnerAdapter.ViewHolderNormal, SimpleSpinnerAdapter.ViewHolderDropDown> {

    /**
     * Boxed so that null means "not configured": syncPadding then keeps the layout's own padding
     * for that side instead of forcing zero.
     */
    private Integer normalPaddingLeft;
    private Integer normalPaddingTop;
    private Integer normalPaddingRight;
    private Integer normalPaddingBottom;
    private Integer dropDownPaddingLeft;
    private Integer dropDownPaddingTop;
    private Integer dropDownPaddingRight;
    private Integer dropDownPaddingBottom;
    /**
     * Both functions are called on every bind and get the item at the bound position from the
     * inherited data list; neither may be null, since the bind methods call them without checking.
     */
    private Func1<DataType, String> normalTextFunction;
    private Func1<DataType, String> dropDownTextFunction;
    /**
     * One text appearance is shared by the selection view and the drop-down rows, while the text
     * colours are kept separately for each.
     */
    private Integer textAppearance;
    private Integer dropDownColor;
    private Integer normalTextColor;
    private Integer dropDownTextColor;

    /**
     * Private, so instances come only from Builder, which supplies both functions at construction.
     */
    private SimpleSpinnerAdapter(Func1<DataType, String> normalTextFunction, Func1<DataType, String> dropDownTextFunction) {
        this.normalTextFunction = normalTextFunction;
        this.dropDownTextFunction = dropDownTextFunction;
    }

    @Override
    public ViewHolderNormal onCreateNormalViewHolder(ViewGroup parent) {
        ViewHolderNormal holder = new ViewHolderNormal(parent);
        // The appearance is applied before the colour, so an explicit colour wins over any colour
        // the appearance style sets.
        holder.setTextAppearance(textAppearance);
        holder.setTextColor(normalTextColor);
        holder.setDropDownColor(dropDownColor);
        // Runs after inflation, so a null side falls back to the padding the inflated layout set.
        syncPadding(holder.itemView, normalPaddingLeft, normalPaddingTop, normalPaddingRight, normalPaddingBottom);
        return holder;
    }

    @Override
    public ViewHolderDropDown onCreateDropDownViewHolder(ViewGroup parent) {
        ViewHolderDropDown holder = new ViewHolderDropDown(parent);
        holder.setTextAppearance(textAppearance);
        holder.setTextColor(dropDownTextColor);
        syncPadding(holder.itemView, dropDownPaddingLeft, dropDownPaddingTop, dropDownPaddingRight, dropDownPaddingBottom);
        return holder;
    }

    @Override
    public void onBindNormalViewHolder(ViewHolderNormal holder, int position) {
        // The second pair value comes from the inherited enabled field, and ViewHolderNormal uses
        // it to show or hide the drop-down arrow.
        holder.bindData(new Pair<>(normalTextFunction.call(data.get(position)), enabled));
    }

    @Override
    public void onBindDropDownViewHolder(ViewHolderDropDown holder, int position) {
        holder.onBindData(dropDownTextFunction.call(data.get(position)));
    }

    @Override
    public int indexOf(DataType item) {
        // Uses List.indexOf, so matching relies on the item's equals and returns -1 when the item
        // is not in the list.
        return data.indexOf(item);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }

    /**
     * Row shown in the open drop-down list; it binds just the mapped string.
     */
    public static class ViewHolderDropDown extends ViewHolderData<String> {

        private TextView textItem;

        public ViewHolderDropDown(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_item_spinner_drop_down, parent, false));

            textItem = (TextView) itemView.findViewById(R.id.text_item);
        }

        @Override
        protected void onBindData(String string) {
            textItem.setText(string);
        }

        public void setTextAppearance(Integer textAppearance) {
            if (textAppearance != null) {
                TextViewCompat.setTextAppearance(textItem, textAppearance);
            }
        }

        public void setTextColor(Integer textColor) {
            if (textColor != null) {
                textItem.setTextColor(textColor);
            }
        }
    }

    /**
     * Collapsed view showing the current selection, with text plus a drop-down arrow image.
     */
    public static class ViewHolderNormal extends ViewHolderData<Pair<String, Boolean>> {

        private TextView textItem;
        private ImageView imageDropDown;

        public ViewHolderNormal(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_item_spinner_selection, parent, false));

            textItem = (TextView) itemView.findViewById(R.id.text_item);
            imageDropDown = (ImageView) itemView.findViewById(R.id.image_drop_down);
        }

        @Override
        protected void onBindData(Pair<String, Boolean> stringBooleanPair) {
            textItem.setText(stringBooleanPair.getFirst());
            // A false flag uses GONE rather than INVISIBLE, so the arrow also gives up its layout
            // space.
            imageDropDown.setVisibility(stringBooleanPair.getSecond() ? View.VISIBLE : View.GONE);
        }

        public void setTextAppearance(Integer textAppearance) {
            if (textAppearance != null) {
                TextViewCompat.setTextAppearance(textItem, textAppearance);
            }
        }

        /**
         * Null clears any earlier filter, so a reused holder does not keep an old tint; a colour
         * tints the arrow with SRC_IN, which keeps the image's shape and replaces its colours.
         */
        public void setDropDownColor(Integer dropDownColor) {
            if (dropDownColor == null) {
                imageDropDown.clearColorFilter();
            } else {
                imageDropDown.setColorFilter(dropDownColor, PorterDuff.Mode.SRC_IN);
            }
        }

        public void setTextColor(Integer textColor) {
            if (textColor != null) {
                textItem.setTextColor(textColor);
            }
        }
    }

    /**
     * Applies each non-null value and rereads the view's current padding for the rest, e.g. left
     * 16 with other sides null on a view padded 8 gives 16, 8, 8, 8.
     */
    private void syncPadding(View view, Integer padLeft, Integer padTop, Integer padRight, Integer padBottom) {
        view.setPadding(
                padLeft == null ? view.getPaddingLeft() : padLeft,
                padTop == null ? view.getPaddingTop() : padTop,
                padRight == null ? view.getPaddingRight() : padRight,
                padBottom == null ? view.getPaddingBottom() : padBottom);
    }

    /**
     * Every setter writes into a single adapter made in the constructor, so build returns that
     * same instance each time, and setters called after build still change it.
     */
    public static class Builder<DataType> {

        private SimpleSpinnerAdapter<DataType> simpleSpinnerAdapter;

        public Builder(Func1<DataType, String> textFunction) {
            // With one function, the selection view and the drop-down rows show the same text.
            this(textFunction, textFunction);
        }

        public Builder(Func1<DataType, String> normalTextFunction, Func1<DataType, String> dropDownTextFunction) {
            simpleSpinnerAdapter = new SimpleSpinnerAdapter<>(normalTextFunction, dropDownTextFunction);
        }

        public Builder<DataType> setData(List<DataType> data) {
            // Appends to whatever list the adapter already holds, so calling it twice keeps the
            // items from both lists.
            this.simpleSpinnerAdapter.data.addAll(data);
            return this;
        }

        /**
         * Sets both variants; each setter just overwrites its field, so the last call wins.
         * setPaddingLeft(8) then setDropDownPaddingLeft(4) gives normal 8 and drop-down 4, while
         * the reverse order gives 8 to both.
         */
        public Builder<DataType> setPaddingLeft(int padding) {
            setNormalPaddingLeft(padding);
            setDropDownPaddingLeft(padding);
            return this;
        }

        public Builder<DataType> setPaddingTop(int padding) {
            setNormalPaddingTop(padding);
            setDropDownPaddingTop(padding);
            return this;
        }

        public Builder<DataType> setPaddingRight(int padding) {
            setNormalPaddingRight(padding);
            setDropDownPaddingRight(padding);
            return this;
        }

        public Builder<DataType> setPaddingBottom(int padding) {
            setNormalPaddingBottom(padding);
            setDropDownPaddingBottom(padding);
            return this;
        }

        /**
         * Per-variant setters change one view type only and can follow the combined setters to
         * override them.
         */
        public Builder<DataType> setNormalPaddingLeft(int padding) {
            simpleSpinnerAdapter.normalPaddingLeft = padding;
            return this;
        }

        public Builder<DataType> setNormalPaddingTop(int padding) {
            simpleSpinnerAdapter.normalPaddingTop = padding;
            return this;
        }

        public Builder<DataType> setNormalPaddingRight(int padding) {
            simpleSpinnerAdapter.normalPaddingRight = padding;
            return this;
        }

        public Builder<DataType> setNormalPaddingBottom(int padding) {
            simpleSpinnerAdapter.normalPaddingBottom = padding;
            return this;
        }

        public Builder<DataType> setDropDownPaddingLeft(int padding) {
            simpleSpinnerAdapter.dropDownPaddingLeft = padding;
            return this;
        }

        public Builder<DataType> setDropDownPaddingTop(int padding) {
            simpleSpinnerAdapter.dropDownPaddingTop = padding;
            return this;
        }

        public Builder<DataType> setDropDownPaddingRight(int padding) {
            simpleSpinnerAdapter.dropDownPaddingRight = padding;
            return this;
        }

        public Builder<DataType> setDropDownPaddingBottom(int padding) {
            simpleSpinnerAdapter.dropDownPaddingBottom = padding;
            return this;
        }

        public Builder<DataType> setTextAppearance(int textAppearance) {
            simpleSpinnerAdapter.textAppearance = textAppearance;
            return this;
        }

        public Builder<DataType> setDropDownColor(int color) {
            simpleSpinnerAdapter.dropDownColor = color;
            return this;
        }

        public Builder<DataType> setNormalTextColor(int color) {
            simpleSpinnerAdapter.normalTextColor = color;
            return this;
        }

        public Builder<DataType> setDropDownTextColor(int color) {
            simpleSpinnerAdapter.dropDownTextColor = color;
            return this;
        }

        /**
         * Hands back the shared instance without copying or checking it, so any field never set
         * stays null.
         */
        public SimpleSpinnerAdapter<DataType> build() {
            return simpleSpinnerAdapter;
        }
    }
}
