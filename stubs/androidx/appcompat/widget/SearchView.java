// Stand-in for androidx.appcompat.widget.SearchView, outside code that no registry here serves: a search field with up, search, close and voice buttons that reports query changes and submits, and hands a submitted query to the searchable activity.
package androidx.appcompat.widget;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Builds its up, search, text, close and voice views in code with framework icons instead of
 * inflating the androidx layout, and has no submit button or suggestion launching.
 */
public class SearchView extends LinearLayout {
    public final AutoCompleteTextView I;
    public CharSequence v0;
    public String u0;
    public app.search.SearchListener i0;
    public boolean m0 = true;
    private final ImageButton upButton;
    private final ImageView searchButton;
    private final LinearLayout plate;
    private final ImageView closeButton;
    private final ImageView voiceButton;
    private OnQueryTextListener queryTextListener;
    private search.SearchListener searchListener;
    private OnClickListener searchClickListener;
    private SearchableInfo searchable;
    private CharSequence queryHint;

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        upButton = new ImageButton(context);
        upButton.setImageResource(android.R.drawable.ic_menu_revert);
        upButton.setVisibility(GONE);
        searchButton = new ImageView(context);
        searchButton.setImageResource(android.R.drawable.ic_menu_search);
        plate = new LinearLayout(context);
        plate.setGravity(Gravity.CENTER_VERTICAL);
        I = new AutoCompleteTextView(context);
        I.setSingleLine(true);
        I.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        closeButton = new ImageView(context);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        voiceButton = new ImageView(context);
        voiceButton.setImageResource(android.R.drawable.ic_btn_speak_now);
        voiceButton.setVisibility(GONE);
        setId(upButton, "search_back_btn");
        setId(searchButton, "search_button");
        setId(plate, "search_plate");
        setId(I, "search_src_text");
        setId(closeButton, "search_close_btn");
        setId(voiceButton, "search_voice_btn");
        addView(upButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(searchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        plate.addView(I, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        plate.addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        plate.addView(voiceButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(plate, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        I.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onQueryTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        I.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                submitQuery();
                return true;
            }
            return false;
        });
        I.setOnFocusChangeListener((v, hasFocus) -> B());
        closeButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(I.getText())) {
                e();
            } else {
                I.setText("");
                I.requestFocus();
            }
        });
        searchButton.setOnClickListener(v -> {
            onActionViewExpanded();
            if (searchClickListener != null) {
                searchClickListener.onClick(this);
            }
        });
        voiceButton.setOnClickListener(v -> startVoiceSearch());
        D(true);
    }

    /**
     * Ids come from this app's resources by name, so a name the app does not define leaves that
     * view without an id; androidx gets them from its own inflated layout.
     */
    private void setId(View view, String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        if (id != 0) {
            view.setId(id);
        }
    }

    private void onQueryTextChanged(CharSequence s) {
        Editable text = I.getText();
        v0 = text;
        boolean isEmpty = TextUtils.isEmpty(text);
        C(!isEmpty);
        E(isEmpty);
        y();
        B();
        if (!TextUtils.equals(s, u0)) {
            u0 = s.toString();
            if (queryTextListener != null) {
                queryTextListener.onQueryTextChange(u0);
            }
            if (searchListener != null) {
                searchListener.onQueryChanged(u0);
            }
            if (i0 != null) {
                i0.onQueryTextChanged(u0);
            }
        }
    }

    private void submitQuery() {
        String query = I.getText().toString();
        if (TextUtils.getTrimmedLength(query) == 0) {
            return;
        }
        if (searchListener != null) {
            searchListener.onQuerySubmitted(query);
        }
        if (queryTextListener != null && queryTextListener.onQueryTextSubmit(query)) {
            return;
        }
        if (searchable != null) {
            Intent intent = new Intent(Intent.ACTION_SEARCH);
            intent.setComponent(searchable.getSearchActivity());
            intent.putExtra(SearchManager.QUERY, query);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
        hideKeyboard();
    }

    /**
     * Starts a plain free-form recognizer whose result never comes back to this view; androidx
     * builds the voice intent from the searchable configuration so that the spoken query reaches
     * the searchable activity.
     */
    private void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        }
    }

    private boolean isVoiceSearchEnabled() {
        return searchable != null && searchable.getVoiceSearchEnabled();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public void C(boolean hasText) {
        closeButton.setVisibility(hasText || !m0 ? VISIBLE : GONE);
    }

    public void E(boolean empty) {
        voiceButton.setVisibility(empty && isVoiceSearchEnabled() && !m0 ? VISIBLE : GONE);
    }

    public void y() {
        searchButton.setVisibility(m0 ? VISIBLE : GONE);
    }

    public void B() {
        if (plate.getBackground() != null) {
            plate.getBackground().setState(I.hasFocus() ? FOCUSED_STATE_SET : EMPTY_STATE_SET);
        }
        invalidate();
    }

    public void D(boolean collapsed) {
        m0 = collapsed;
        plate.setVisibility(collapsed ? GONE : VISIBLE);
        boolean empty = TextUtils.isEmpty(I.getText());
        C(!empty);
        E(empty);
        y();
    }

    public void e() {
        I.setText("");
        I.clearFocus();
        D(true);
        hideKeyboard();
    }

    public void s(int position) {
        ListAdapter adapter = I.getAdapter();
        if (adapter != null && position >= 0 && position < adapter.getCount()) {
            Object item = adapter.getItem(position);
            if (item != null) {
                I.setText(item.toString());
                I.setSelection(I.length());
            }
        }
    }

    public void setQuery(CharSequence query, boolean submit) {
        I.setText(query);
        if (query != null) {
            I.setSelection(I.length());
        }
        if (submit && !TextUtils.isEmpty(query)) {
            submitQuery();
        }
    }

    public void x(String spokenQuery) {
        setQuery(spokenQuery, true);
    }

    public CharSequence getQuery() {
        return I.getText();
    }

    public void setQueryHint(CharSequence hint) {
        queryHint = hint;
        I.setHint(hint);
    }

    public CharSequence getQueryHint() {
        return queryHint;
    }

    /**
     * Reads only the hint and the voice flag; androidx also takes the input type, IME options and
     * a suggestions adapter from the searchable info.
     */
    public void setSearchableInfo(SearchableInfo searchable) {
        this.searchable = searchable;
        if (queryHint == null && searchable != null && searchable.getHintId() != 0) {
            I.setHint(getContext().getText(searchable.getHintId()));
        }
        E(TextUtils.isEmpty(I.getText()));
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setOnQueryTextListener(search.SearchListener listener) {
        searchListener = listener;
    }

    public void setOnSearchClickListener(OnClickListener listener) {
        searchClickListener = listener;
    }

    public void onActionViewExpanded() {
        D(false);
        I.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(I, 0);
        }
    }

    public ImageButton seslGetUpButton() {
        return upButton;
    }

    public void seslSetUpButtonVisibility(int visibility) {
        upButton.setVisibility(visibility);
    }
}
