/*
 * Contract for objects that supply an Android View on request.
 */
package app.ui

import android.view.View

import androidx.annotation.NonNull

interface ViewProvider {
    /**
     * Implementations must return a View, never null.
     */
    @NonNull
    fun getView(): View
}
