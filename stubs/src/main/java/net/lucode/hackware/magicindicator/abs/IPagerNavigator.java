// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator.abs): the view a
// MagicIndicator shows, told of its pager's paging.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
