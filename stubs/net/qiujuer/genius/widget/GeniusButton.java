// Stand-in for the Genius widget library's GeniusButton, which no registry serves: a plain Button.
package net.qiujuer.genius.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class GeniusButton extends Button {
    public GeniusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
