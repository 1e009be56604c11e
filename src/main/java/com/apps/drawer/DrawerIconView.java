package com.apps.drawer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.seltevex.paysbasweather.R;

/**
 * ImageView whose colour filter follows a ColorStateList, so the icon tint changes with pressed,
 * focused or other drawable states.
 */
public class DrawerIconView extends ImageView {

    // 색상 상태를 가져오기 위해 사용될 ColorStateList
    private ColorStateList tintList;

    public DrawerIconView(Context context) {
        super(context);
    }

    // XML 에서 생성될 때 호출됨
    public DrawerIconView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // XML 에서 설정한 ColorStateList 를 가져옴
        loadAttributes(context, attrs, 0);
    }

    public DrawerIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
    }

    /**
     * tintList 를 얻기 위해 XML 속성을 추출
     */
    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only index 0 of the styleable array is read, so the tint must be the first attribute
        // declared for this view.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawerIconView);
        this.tintList = typedArray.getColorStateList(R.styleable.DrawerIconView_iconTint);
        // The TypedArray must be recycled after reading and must not be used after this call.
        typedArray.recycle();
    }

    /**
     * 이 위젯의 상태가 변경될 때마다 호출됨
     * 즉 클릭 또는 포커스 상태 등
     */
    @Override
    protected void drawableStateChanged() {
        // View.drawableStateChanged() 는 할당된 Drawable의 상태를 업데이트함
        // 이 위젯의 현재 상태는 getDrawableState() 를 통해 얻음

        super.drawableStateChanged();

        // A null or single-colour list needs no update on state change, so the filter is left as
        // it is.
        if (tintList != null && tintList.isStateful()) {
            refreshColorFilter(); // 위젯의 색상 변경사항 뷰에 적용
        }
    }

    /**
     * ColorStateList 를 저장하고 현재 상태에 맞는 색상을 적용함.
     * 이후 상태 변화가 있을 때도 이 ColorStateList 의 색상이 적용됨.
     */
    public void setColorFilter(ColorStateList tintList) {
        // Passing null here throws, because getColorForState is called on it right after storing
        // it.
        this.tintList = tintList;
        // Colour 0 is used when no state in the list matches the current drawable state.
        super.setColorFilter(tintList.getColorForState(getDrawableState(), 0));
    }

    /**
     * 최신 상태가 적용된 색상 변경사항
     */
    private void refreshColorFilter() {
        // This calls the int overload of setColorFilter, which leaves tintList unchanged.
        setColorFilter(tintList.getColorForState(getDrawableState(), 0));
    }
}
