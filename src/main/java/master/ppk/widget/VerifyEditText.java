/*
 * A numeric field capped at six characters by a length filter. After every edit it calls each
 * registered listener, in the order they were added, if the text is exactly six long. getContent
 * returns the text, or an empty string when there is none.
 */
package master.ppk.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * A field for a six-digit code; once all six are in, the listeners get them.
 */
public class VerifyEditText extends AppCompatEditText {
    private static final int LENGTH = 6;
    /**
     * The class has no way to remove a listener, and a listener added twice is called twice.
     */
    private final List<InputCompleteListener> listeners = new ArrayList<>();

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires again on any later edit that still leaves six digits. For example, a
                // setText that swaps one full code for another notifies the listeners a second
                // time.
                if (s.length() == LENGTH) {
                    for (InputCompleteListener listener : listeners) listener.complete(s.toString());
                }
            }
        });
    }

    public String getContent() {
        return getText() == null ? "" : getText().toString();
    }

    public void addInputCompleteListener(InputCompleteListener listener) {
        listeners.add(listener);
    }

    public interface InputCompleteListener {
        void complete(String content);
    }
}
