package com.briroto.android.hal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.briroto.android.R;
import com.briroto.android.api.GTicket;
import com.briroto.android.kit.send.BrirotoHolder;

/**
 * The modify screen that ControlsFactory opens: offers the changes its flags allow, applies the
 * chosen one to the ticket and reports to the listener kept under its key. Leaving it without a
 * change (Cancel, Back, an empty message, or a change the ticket refuses) cancels.
 */
public class ModifyWizardActivity extends Activity implements View.OnClickListener
{
    static final String EXTRA_KEY = Helpers.staticString("com.briroto.android.hal.KEY");
    static final String EXTRA_FLAGS = Helpers.staticString("com.briroto.android.hal.FLAGS");

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        String key = getIntent().getStringExtra(EXTRA_KEY);
        _ticket = BrirotoHolder.instance().getTicket(key);
        _listener = BrirotoHolder.instance().getControlListener(key);
        if (null == _ticket)
        {
            // Already reported, nothing left to modify
            finish();
            return;
        }

        int flags = getIntent().getIntExtra(EXTRA_FLAGS, 0);
        setContentView(R.layout.briroto_modify_wizard);
        offer(R.id.briroto_add_time, 0 != (flags & 16));
        offer(R.id.briroto_end_now, 0 != (flags & 16));
        offer(R.id.briroto_set_message, 0 != (flags & 0x20));
        offer(R.id.briroto_cancel, true);
        _message = findViewById(R.id.briroto_message);
        _message.setVisibility((0 != (flags & 0x20)) ? View.VISIBLE : View.GONE);
        _message.setText(_ticket.getMessage());
    }

    private void offer(int id, boolean shown)
    {
        View view = findViewById(id);
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        view.setOnClickListener(this);
    }

    //
    //  View.OnClickListener Implementation
    //

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if (R.id.briroto_add_time == id)
        {
            // 15 min × 60 s × 1000 ms
            _completed = _ticket.extend(15 * 60 * 1000);
        }
        else if (R.id.briroto_end_now == id)
        {
            _completed = _ticket.modify(0, null, null);
        }
        else if (R.id.briroto_set_message == id)
        {
            String message = _message.getText().toString();
            _completed = !message.isEmpty() && _ticket.modify(-1, message, null);
        }

        if (_completed)
        {
            _listener.onCompleted();
        }
        finish();
    }

    @Override
    protected void onDestroy()
    {
        if (isFinishing() && !_completed && (null != _listener))
        {
            _listener.onCancelled();
        }
        super.onDestroy();
    }

    //
    //  Members
    //

    private GTicket _ticket;
    private GUiControlListener _listener;
    private EditText _message;
    private boolean _completed;
}
