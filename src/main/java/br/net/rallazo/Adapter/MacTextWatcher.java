/*
 * Reformats a MAC address EditText as the user types. It uppercases the text, drops non-hex
 * characters, regroups the digits in pairs with colons and puts the cursor back where the edit
 * happened. onTextChanged and afterTextChanged run the same pipeline, and applyFormattedMac
 * detaches the watcher while writing so that its own setText does not recurse. previousMac holds
 * the last accepted value, which is used both to detect a deleted colon and to roll back input
 * beyond 12 hex digits. An optional TextView mirrors the result.
 */
package br.net.rallazo.Adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class MacTextWatcher implements TextWatcher {

    private EditText macEdit;
    private TextView macOnuView;
    /**
     * Starts empty, so the colon-delete check is skipped until a value of two or more characters
     * has been accepted.
     */
    private String previousMac = "";

    /**
     * Without a mirror view, macOnuView stays null and only the EditText is updated.
     */
    public MacTextWatcher(EditText mMacEdit) {
        macEdit = mMacEdit;
    }

    public MacTextWatcher(EditText mMacEdit, TextView mMacOnu) {
        macEdit = mMacEdit;
        macOnuView = mMacOnu;
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String enteredMac = macEdit.getText().toString().toUpperCase();
            String cleanMac = stripNonHex(enteredMac);
            String formattedMac = groupWithColons(cleanMac);
            int selectionStart = macEdit.getSelectionStart();
            formattedMac = removeColonOnDelete(enteredMac, formattedMac, selectionStart);
            int lengthDiff = formattedMac.length() - enteredMac.length();
            applyFormattedMac(cleanMac, formattedMac, selectionStart, lengthDiff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            String enteredMac = macEdit.getText().toString().toUpperCase();
            String cleanMac = stripNonHex(enteredMac);
            String formattedMac = groupWithColons(cleanMac);
            int selectionStart = macEdit.getSelectionStart();
            formattedMac = removeColonOnDelete(enteredMac, formattedMac, selectionStart);
            int lengthDiff = formattedMac.length() - enteredMac.length();
            applyFormattedMac(cleanMac, formattedMac, selectionStart, lengthDiff);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String stripNonHex(String mac) {
        return mac.replaceAll("[^A-Fa-f0-9]", "");
    }

    /**
     * Appends a colon after every second digit and strips the trailing one only at exactly 12
     * digits: "AAB" gives "AA:B", "AABB" gives "AA:BB:", and "AABBCCDDEEFF" gives
     * "AA:BB:CC:DD:EE:FF".
     */
    private String groupWithColons(String cleanMac) {
        int grouppedCharacters = 0;
        StringBuilder formattedMac = new StringBuilder();
        for (int i = 0; i < cleanMac.length(); ++i) {
            formattedMac.append(cleanMac.charAt(i));
            ++grouppedCharacters;
            if (grouppedCharacters == 2) {
                formattedMac.append(":");
                grouppedCharacters = 0;
            }
        }
        if (cleanMac.length() == 12) {
            formattedMac = new StringBuilder(formattedMac.substring(0, formattedMac.length() - 1));
        }
        return formattedMac.toString();
    }

    // When the user deleted a colon, also remove the character before the cursor and regroup
    private String removeColonOnDelete(String enteredMac, String formattedMac, int selectionStart) {
        // Example: previousMac "AA:BB:" has two colons. Deleting the last colon leaves "AA:BB"
        // with one, which regroups to "AA:BB:" with the cursor at 5. Dropping index 4 then gives
        // "AA:B:", and regrouping yields "AA:B".
        if (previousMac != null && previousMac.length() > 1) {
            int previousColonCount = countColons(previousMac);
            int currentColonCount = countColons(enteredMac);
            if (currentColonCount < previousColonCount) {
                formattedMac = formattedMac.substring(0, selectionStart - 1) + formattedMac.substring(selectionStart);
                String cleanMac = stripNonHex(formattedMac);
                formattedMac = groupWithColons(cleanMac);
            }
        }
        return formattedMac;
    }

    private int countColons(String formattedMac) {
        return formattedMac.replaceAll("[^:]", "").length();
    }

    // The listener is detached while setting text so the change does not trigger itself
    private void applyFormattedMac(String cleanMac, String formattedMac, int selectionStart, int lengthDiff) {
        macEdit.removeTextChangedListener(this);
        // More than 12 hex digits is rejected by restoring previousMac with the cursor at its end,
        // so the extra keystroke disappears.
        if (cleanMac.length() <= 12) {
            macEdit.setText(formattedMac);
            // lengthDiff shifts the cursor by the characters that formatting added or removed.
            // Typing "AAB" with the cursor at 3 yields "AA:B", a diff of 1, so the cursor lands at
            // 4; Math.max keeps it from going negative.
            macEdit.setSelection(Math.max(0, selectionStart + lengthDiff));
            if (macOnuView != null) {
                macOnuView.setText(formattedMac);
            }
            // Only accepted values become previousMac, so a rejected overflow keeps rolling back
            // to the same text.
            previousMac = formattedMac;
        } else {
            macEdit.setText(previousMac);
            macEdit.setSelection(previousMac.length());
            if (macOnuView != null) {
                macOnuView.setText(previousMac);
            }
        }
        macEdit.addTextChangedListener(this);
    }
}
