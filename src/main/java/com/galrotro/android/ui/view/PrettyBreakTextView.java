/*
 * Text view that, when its text is too wide for one line, rebuilds the text with a line break
 * before each occurrence of a target substring. setText shows the given text at once, then posts a
 * task that measures the text against the padded width and replaces it if it overflows. The task
 * reads target and the caps flag when it runs, not when setText is called.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.ArrayList;
import java.util.List;

public class PrettyBreakTextView
    extends GalroTroTextView
{
    private static final String TAG = PrettyBreakTextView.class.getSimpleName();

    private boolean allCaps;
    private List<Integer> indexesTarget = new ArrayList<>();
    private String target;

    public PrettyBreakTextView(Context context)
    {
        super(context);
    }

    public PrettyBreakTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PrettyBreakTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAllCaps(boolean allCaps)
    {
        super.setAllCaps(allCaps);
        // Kept so the deferred task can upper-case the text before measuring it, which matches
        // what all-caps display shows.
        this.allCaps = allCaps;
    }

    @Override
    public void setText(final CharSequence str, final TextView.BufferType type)
    {
        super.setText(str, type);

        // Deferred so the view has been laid out and getWidth() is valid
        if (!isInEditMode()) {
            // The task calls super.setText, not this override, so replacing the text does not post
            // another task. In edit mode nothing is posted and the text stays as given.
            postOnAnimation(()-> {
                String text = str == null ? "" : str.toString();

                if (allCaps)
                {
                    text = text.toUpperCase();
                }

                float textWidth = getPaint().measureText(text);
                if (textWidth > getWidth() - getPaddingLeft() - getPaddingRight())
                {
                    indexesTarget.clear();

                    String targetString = target;
                    int indexOfTarget = text.indexOf(target);

                    while (indexOfTarget >= 0)
                    {
                        indexesTarget.add(indexOfTarget);

                        // Searching from one past the last match also finds overlapping matches.
                        indexOfTarget = text.indexOf(targetString, indexOfTarget + 1);
                        targetString = target;
                    }

                    StringBuilder strBuilder = new StringBuilder();
                    int lastIndex = 0;

                    for (int i = 0; i < indexesTarget.size(); i++)
                    {
                        int indexOfInterest = indexesTarget.get(i);

                        strBuilder.append(text.substring(lastIndex, indexOfInterest));

                        // Example: text A-B-C with target - gives matches 1 and 3 and builds A,
                        // newline, -B, newline, -C, so each target starts a new line. A match at
                        // index 0 adds no leading break.
                        if ((indexOfInterest) > 0)
                        {
                            strBuilder.append("\n");
                        }

                        lastIndex = (indexOfInterest);
                    }

                    strBuilder.append(text.substring(lastIndex, text.length()));

                    text = strBuilder.toString().trim();
                }

                super.setText(text, type);
            });
        }
    }

    public void setTarget(String target)
    {
        this.target = target;
    }
}
