// Stand-in for MPAndroidChart (com.github.mikephil.charting.components): the chart's description text; not drawn here.
package com.github.mikephil.charting.components;

/**
 * Holds no text here; MPAndroidChart's keeps text you can set.
 */
public class Description extends ComponentBase {
}
