/*
 * Hides a floating action button while its list is dragged by touch and brings it back once the
 * list is idle or flinging. Each scroll-state change restarts a 750 ms slide-and-fade on the
 * button's view animator; per-frame scroll positions are ignored.
 */
package de.prisalia.melvelix.tasks.names

import android.widget.AbsListView
import com.google.android.material.floatingactionbutton.FloatingActionButton

internal class FabScrollListener(private val button: FloatingActionButton) : AbsListView.OnScrollListener {
    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        // the button slides out while the list is dragged by touch
        val show = scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
        val animate = this.button
                .animate()
                .setDuration(750)
        if (show) {
            button.alpha = 0f
            animate
                    .translationY(0f)
                    .alpha(1f)
        } else {
            // The button is first set fully opaque, then slides down by the list's full height
            // while fading out.
            button.alpha = 1f
            animate
                    .translationY(view.height.toFloat())
                    .alpha(0f)
        }
    }
}
