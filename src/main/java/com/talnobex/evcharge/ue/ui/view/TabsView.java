/*
 * Pairs a row of title headers with a ViewPager and a cursor image that slides under the selected
 * header. Adding tabs creates a weighted header and adds the page to the adapter, then resetCursor
 * sizes the cursor and sets the selection back to the first tab. A header tap only moves the
 * pager; the pager's page-selected callback animates the cursor, updates selectedIndex and
 * notifies the listener.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ui.adapter.ViewPagerAdapter;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于ViewPager的控件,支持动态加载和删除tab
 *
 */
public class TabsView extends FrameLayout {

    private LinearLayout topLayout;
    private ImageView cursor;
    private ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;

    private Context context;
    private LayoutInflater inflater;
    private Animation cursorAnimation;
    private Matrix cursorMatrix = new Matrix();
    private List<TextView> titleViews = new ArrayList<TextView>();
    private OnTabChangeListener tabChangeListener = null;

    /**游标偏移量*/
    private int cursorOffset;
    /**
     * Width in pixels of each header slot and of the cursor, set by resetCursor from the screen
     * width.
     */
    private int tabWidth;
    private int selectedIndex;

    public TabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getTitlesSize() {
        if(titleViews == null)
            return 0;

        return titleViews.size();
    }

    public void setOnTabChangeListener(OnTabChangeListener l) {
        this.tabChangeListener = l;
    }

    public void setSelectedIndex(int index) {
        // Goes through a header click so the change follows the same path as a tap; an index at or
        // past the tab count is ignored.
        if(titleViews != null && titleViews.size() > index) {
            titleViews.get(index).performClick();
        }
    }

    private void initViews() {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.tabs_view, this, true);

        topLayout = (LinearLayout) findViewById(R.id.top_ly);
        cursor = (ImageView) findViewById(R.id.cursor);
        cursor.setVisibility(View.INVISIBLE);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new ViewPagerAdapter(new ArrayList<View>());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageSelected(int index) {
                Animation animation = null;
                // One tab step is tabWidth plus the offset on both sides; with 3 tabs on a 1080 px
                // wide screen the step is 360, so moving from tab 0 to tab 2 animates from 0 to
                // 720 px.
                int currentCursorPosition = selectedIndex * (cursorOffset*2 + tabWidth);
                int newCursorPosition = (cursorOffset*2 + tabWidth) * index;
                animation = new TranslateAnimation(currentCursorPosition, newCursorPosition, 0, 0);
                selectedIndex = index;
                animation.setDuration(150);
                // Fill-after holds the cursor at the end of the animation while its layout
                // position stays at the start, which is why the next animation starts from
                // selectedIndex times the step.
                animation.setFillAfter(true);
                cursor.startAnimation(animation);
                cursorAnimation = animation;

                if(tabChangeListener != null) {
                    tabChangeListener.onTabChange(index);
                }
            }

            public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {}

            public void onPageScrollStateChanged(int paramInt) {}

        });
    }

    private void resetCursor() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        cursorOffset = 0;
        // Integer division over the number of headers: 1080 px over 7 tabs gives 154 px, dropping
        // the 2 px remainder. Every add method creates a header before calling this; with no
        // headers the division would throw ArithmeticException.
        tabWidth = dm.widthPixels/titleViews.size();
        cursor.getLayoutParams().width= tabWidth;
        cursorMatrix.setTranslate(0, 0);
        cursor.setImageMatrix(cursorMatrix);
        cursor.setVisibility(View.VISIBLE);
        selectedIndex = 0;
    }

    public void addTab(String title, View view) {
        createTabHead(title, null);
        pagerAdapter.addView(view);
        pagerAdapter.notifyDataSetChanged();
        resetCursor();
    }

    public void addTabs(List<String> titles, List<View> views) {
        // titles and views are read at the same index, so views must hold at least as many entries
        // as titles; the adapter is notified once after the loop.
        for(int i = 0; i < titles.size(); i++) {
            createTabHead(titles.get(i), null);
            pagerAdapter.addView(views.get(i));
        }
        pagerAdapter.notifyDataSetChanged();
        resetCursor();
    }

    public void addTabsWithTags(List<String> titles, List<View> views, List<?> tags) {
        for(int i = 0; i < titles.size(); i++) {
            createTabHead(titles.get(i), tags.get(i));
            pagerAdapter.addView(views.get(i));
        }
        pagerAdapter.notifyDataSetChanged();
        resetCursor();
    }

    public TextView getTitleView(int index) {
        if(index < titleViews.size()) {
            return titleViews.get(index);
        }
        return null;
    }

    public void clearTabs() {
        // Moving the pager to page 0 first fires onPageSelected, so the cursor animates back and
        // the listener hears index 0 before the headers and pages are removed.
        if(selectedIndex > 0) {
            viewPager.setCurrentItem(0);
        }
        titleViews.clear();
        topLayout.removeAllViews();
        pagerAdapter.clearViews(viewPager);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 更新头部tab的标题
     * @param index
     * @param title
     */
    public void setTabTitle(int index, String title) {
        if(index < titleViews.size())
            titleViews.get(index).setText(title);
    }

    public void setTitleByTag(Object tag, String title) {
        for(TextView headView : titleViews) {
            // Updates every header whose tag equals the given one; a null tag matches nothing.
            if(tag != null && tag.equals(headView.getTag()))
                headView.setText(title);
        }
    }

    private TextView createTabHead(String title, Object tag) {
        // Inflated without a parent; the params below give zero width and weight 1, so all headers
        // share the row equally.
        final TextView headView = (TextView) inflater.inflate(R.layout.tabs_head, null, true);
        headView.setText(title);
        headView.setGravity(Gravity.CENTER);
        headView.setTag(tag);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1.0f;
        topLayout.addView(headView, params);
        titleViews.add(headView);
        ViewUtils.setClickListener(headView, new View.OnClickListener() {

            public void onClick(View v) {
                // Looks up the header's position when clicked rather than capturing an index when
                // created.
                viewPager.setCurrentItem(titleViews.indexOf(headView));
            }
        });

        return headView;
    }



    public static interface OnTabChangeListener {
        public void onTabChange(int index);
    }
}
