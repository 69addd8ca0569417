// Stand-in for the Genius widget library's GeniusTextView, which no registry serves: a plain TextView.
package net.qiujuer.genius.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GeniusTextView extends TextView {
    public GeniusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
