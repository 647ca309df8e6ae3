/*
 * Extension functions that return the width and height of android.util.Size as Int, and of SizeF
 * as Float, each by reading the matching property.
 */
package app.ext

import android.os.Build
import android.util.Size
import android.util.SizeF
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Size.widthOfSize():Int{
     return width
}

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Size.heightOfSize():Int{
    return height
}

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun SizeF.widthOfSizeF(): Float {
    return width
}

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun SizeF.heightOfSizeF(): Float {
    return height
}
