package zendesk.support.requestlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zendesk.core.Zendesk;

/**
 * Stand-in for the Zendesk Support SDK's request (ticket) list screen. It lists the requests
 * kept on this device; sending the text field files a new one under the current identity.
 */
public class RequestListActivity extends Activity {

    /**
     * Requests live only in this static in-memory list, so they are lost with the process, and
     * every request filed on the device is listed whatever the identity, whereas the SDK's screen
     * loads the current identity's requests from the Zendesk account.
     */
    static final List<String> REQUESTS = new ArrayList<>();

    private LinearLayout list;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setSingleLine();
        input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        input.setOnEditorActionListener((view, actionId, event) -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                String requester = Zendesk.INSTANCE.getRequester();
                REQUESTS.add(requester == null ? text : requester + ": " + text);
                input.setText("");
                showRequests();
            }
            return true;
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list);
        root.addView(input);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
        showRequests();
    }

    private void showRequests() {
        list.removeAllViews();
        for (String request : REQUESTS) {
            TextView row = new TextView(this);
            row.setText(request);
            list.addView(row);
        }
    }

    /** Opens the request list. */
    public static class Builder {
        public void show(Context context) {
            context.startActivity(new Intent(context, RequestListActivity.class));
        }
    }
}
