/*
 * Extension functions that convert Short, Float, String and Double values to android.util.Half;
 * Short and Double values are turned into Float first.
 */
package app.ext

import android.os.Build
import android.util.Half
import androidx.annotation.RequiresApi

//扩展函数！
@RequiresApi(Build.VERSION_CODES.O)
fun Short.shortToHalf(): Half {
    return Half.valueOf(this.toFloat())
}
@RequiresApi(Build.VERSION_CODES.O)
fun Float.floatToHalf(): Half {
    return Half.valueOf(this)
}
@RequiresApi(Build.VERSION_CODES.O)
fun String.stringToHalf(): Half {
    return Half.valueOf(this)
}
@RequiresApi(Build.VERSION_CODES.O)
fun Double.doubleToHalf(): Half {
    return Half.valueOf(this.toFloat())
}
