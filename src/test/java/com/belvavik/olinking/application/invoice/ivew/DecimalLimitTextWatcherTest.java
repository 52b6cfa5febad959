/*
 * Checks under Robolectric the amount watcher that the invoice forms attach to an EditText. The
 * first test sets the whole text and checks the decimal and leading-character rules. The other two
 * insert one digit into existing text with a limit of 6 and expect the text to stay as it was.
 */
package com.belvavik.olinking.application.invoice.ivew;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The amount rules of the invoice forms: two decimals, a leading "." becomes "0.", no "05". */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DecimalLimitTextWatcherTest {

    /**
     * Each test gets its own field with its own watcher, so no state carries over between tests.
     * The limit goes to the watcher unchanged.
     */
    private EditText amountField(int maxLength) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new DecimalLimitTextWatcher(editText, maxLength));
        return editText;
    }

    @Test
    public void keepsTwoDecimalsAndMendsLeadingCharacters() {
        EditText editText = amountField(0);
        // The third decimal is cut, not rounded: "12.345" becomes "12.34", not "12.35".
        editText.setText("12.345");
        assertEquals("12.34", editText.getText().toString());
        editText.setText(".");
        assertEquals("0.", editText.getText().toString());
        // In "05" it is the digit after the leading zero that goes, so the result is "0" rather
        // than "5".
        editText.setText("05");
        assertEquals("0", editText.getText().toString());
    }

    @Test
    public void dropsTypedDigitsPastTheIntegerLimit() {
        EditText editText = amountField(6);
        editText.setText("123.4");
        // Inserting into the live Editable changes one character at position 0, as typing does,
        // rather than replacing the whole text.
        editText.getText().insert(0, "9");
        assertEquals("123.4", editText.getText().toString());
    }

    @Test
    public void keepsTheDigitsAfterOneTypedPastTheLimitWithoutADot() {
        EditText editText = amountField(6);
        editText.setText("123");
        // The digit lands between the others, giving "1923". The assertion checks that the
        // trailing "23" survives when the text has no dot.
        editText.getText().insert(1, "9");
        assertEquals("123", editText.getText().toString());
    }
}
