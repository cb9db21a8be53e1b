// Stand-in for com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker (not served): a NumberPicker with the library's mnp* attributes and styling setters.
package com.github.stephenvinouze.materialnumberpickercore;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

import ir.cyverio.kanape.R;

public class MaterialNumberPicker extends NumberPicker {
    private static final int DEFAULT_VALUE = 1;
    private static final int MAX_VALUE = 10;
    private static final int DEFAULT_SEPARATOR_COLOR = Color.TRANSPARENT;
    private static final int DEFAULT_TEXT_COLOR = Color.BLACK;
    private static final int DEFAULT_TEXT_SIZE = 40;

    private int separatorColor = DEFAULT_SEPARATOR_COLOR;
    private int textColor = DEFAULT_TEXT_COLOR;
    private int textSize = DEFAULT_TEXT_SIZE;
    private int textStyle = Typeface.NORMAL;
    private boolean editable = false;
    private String fontName;

    public MaterialNumberPicker(Context context) {
        this(context, null);
    }

    public MaterialNumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.numberPickerStyle);
    }

    public MaterialNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialNumberPicker, defStyleAttr, 0);
        try {
            setMinValue(a.getInteger(R.styleable.MaterialNumberPicker_mnpMinValue, DEFAULT_VALUE));
            setMaxValue(a.getInteger(R.styleable.MaterialNumberPicker_mnpMaxValue, MAX_VALUE));
            setValue(a.getInteger(R.styleable.MaterialNumberPicker_mnpValue, DEFAULT_VALUE));
            separatorColor = a.getColor(R.styleable.MaterialNumberPicker_mnpSeparatorColor, DEFAULT_SEPARATOR_COLOR);
            textColor = a.getColor(R.styleable.MaterialNumberPicker_mnpTextColor, DEFAULT_TEXT_COLOR);
            textSize = a.getDimensionPixelSize(R.styleable.MaterialNumberPicker_mnpTextSize, DEFAULT_TEXT_SIZE);
            textStyle = a.getInt(R.styleable.MaterialNumberPicker_mnpTextStyle, Typeface.NORMAL);
            editable = a.getBoolean(R.styleable.MaterialNumberPicker_mnpEditable, false);
            fontName = a.getString(R.styleable.MaterialNumberPicker_mnpFontname);
            setWrapSelectorWheel(a.getBoolean(R.styleable.MaterialNumberPicker_mnpWrapped, false));
        } finally {
            a.recycle();
        }
        applyStyle();
    }

    public int getSeparatorColor() {
        return separatorColor;
    }

    public void setSeparatorColor(int separatorColor) {
        this.separatorColor = separatorColor;
        applyStyle();
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        applyStyle();
    }

    /** Text size in pixels. */
    @Override
    public void setTextSize(float textSize) {
        this.textSize = (int) textSize;
        applyStyle();
    }

    public int getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
        applyStyle();
    }

    public boolean getEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        applyStyle();
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
        applyStyle();
    }

    private void applyStyle() {
        setDescendantFocusability(editable ? FOCUS_AFTER_DESCENDANTS : FOCUS_BLOCK_DESCENDANTS);
        Typeface typeface = Typeface.create(
                fontName != null ? Typeface.createFromAsset(getContext().getAssets(), fontName) : Typeface.DEFAULT,
                textStyle);
        // The wheel draws the numbers above and below with its own paint; the middle one is an EditText.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.setTextColor(textColor);
            super.setTextSize(textSize);
        }
        Paint wheelPaint = (Paint) readField("mSelectorWheelPaint");
        if (wheelPaint != null) {
            wheelPaint.setColor(textColor);
            wheelPaint.setTextSize(textSize);
            wheelPaint.setTypeface(typeface);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                EditText input = (EditText) child;
                input.setTextColor(textColor);
                input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                input.setTypeface(typeface);
            }
        }
        writeField("mSelectionDivider", new ColorDrawable(separatorColor));
        invalidate();
    }

    private Object readField(String name) {
        try {
            Field field = NumberPicker.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(this);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private void writeField(String name, Object value) {
        try {
            Field field = NumberPicker.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(this, value);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Not reachable on this platform version: the default divider stays.
        }
    }
}
