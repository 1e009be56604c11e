package com.apps.drawer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.seltevex.paysbasweather.R;

import java.util.ArrayList;
import java.util.List;

// ArrayAdapter 를 상속받아 Drawer 의 ListView 에 보여주기 위한 기능 구현
public class DrawerAdapter extends ArrayAdapter {

    // Drawer 에 리스트뷰에 아이템을 구성할 데이터를 저장하고 있는 리스트
    List items = null;

    // getView 에서 사용할 child 뷰를 inflate 하기 위해 사용하는 layout id
    int layoutId = 0;
    /**
     * Layout used for the selected item; it is expected to hold the title view only, since no
     * count, icon or tag is bound for it.
     */
    int selectedLayoutId = 0;

    // getView 에서 사용할 context
    Context context = null;

    public DrawerAdapter(Context context, int layoutId, int selectedLayoutId, List items) {
        super(context, layoutId, items);
        // The adapter reads from this copy, so later changes to the caller's list are not
        // reflected here.
        this.items = new ArrayList(items);
        this.context = context;
        this.layoutId = layoutId;
        this.selectedLayoutId = selectedLayoutId;
    }

    /**
     * 리스트뷰의 child 뷰가 될 아이템 뷰를 만들어서 리턴함.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every element must be a DrawerItem, or this cast throws ClassCastException.
        DrawerItem item = (DrawerItem) items.get(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new view is inflated on every call and convertView is never reused, so the selected
        // and normal layouts cannot be mixed up.
        View itemView = null;
        if (item.isSelected()) {
            // 선택된 item
            itemView = inflater.inflate(selectedLayoutId, parent, false);
        } else {
            // 보통의 item
            itemView = inflater.inflate(layoutId, parent, false);
        }

        TextView titleTxv = (TextView) itemView.findViewById(R.id.txvDrawerItemTitle);
        // The font is loaded from assets on every call, so a missing "Roboto-Regular.ttf" fails
        // each row.
        Typeface roboto = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
        titleTxv.setTypeface(roboto);
        titleTxv.setText(item.getTitle());

        // 보통의 itemView 의 count 와 icon 설정
        if (!item.isSelected()) {
            // count가 0 보다 크면 숫자를 보여주고, 나머지는 감춤.
            TextView countTxv = (TextView) itemView.findViewById(R.id.txvDrawerItemCounter);
            if (item.getCount() > 0) {
                // Counts above 99 are shown as "99+", so 150 becomes "99+" and 42 stays "42".
                if (item.getCount() > 99) {
                    countTxv.setText("99+");
                } else {
                    countTxv.setText(item.getCount() + "");
                }
            } else {
                // A count of zero or less hides the counter view.
                countTxv.setVisibility(View.GONE);
            }

            // iconRes 가 설정되었으면 아이콘을 보여줌
            DrawerIconView iconImg = (DrawerIconView) itemView.findViewById(R.id.imgDrawerItemIcon);
            // An icon resource of 0 means no icon; the view keeps whatever visibility the layout
            // gives it.
            if (item.getIconRes() != 0) {
                iconImg.setVisibility(View.VISIBLE);
                // 리소스 방식의 이미지 넣기
                Drawable drawable = context.getResources().getDrawable(item.getIconRes());
                iconImg.setImageDrawable(drawable);
            }

            // Tag color 설정
            View tagColorView = itemView.findViewById(R.id.drawerTagColor);
            if (item.getTagColor() != null) {
                // The tag colour must be a format Color.parseColor accepts, such as "#RRGGBB"; any
                // other value throws IllegalArgumentException.
                tagColorView.setBackgroundColor(Color.parseColor(item.getTagColor()));
                tagColorView.setVisibility(View.VISIBLE);
            } else {
                tagColorView.setVisibility(View.GONE);
            }
        }

        return itemView;
    }
}
