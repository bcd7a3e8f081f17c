package com.briroto.android.hal;

import android.content.Context;
import android.content.Intent;

import com.briroto.android.api.GTicket;
import com.briroto.android.kit.send.BrirotoHolder;
import com.briroto.android.lib.GBrirotoPrivate;

import java.util.UUID;

/**
 * Opens the SDK's screens.
 */
public class ControlsFactory
{
    /**
     * Opens the modify screen for ticket. flags choose what it offers, in the bits the ticket
     * reports its own changes with: 16 its time (add 15 minutes, end now), 0x20 its message.
     * The listener hears onCompleted or onCancelled. Returns whether the screen was opened.
     */
    public static boolean showModifyWizard(GBrirotoPrivate briroto, GTicket ticket, int flags, GUiControlListener listener)
    {
        Context context = briroto.getContextHolder().getContext();
        if (null == context)
        {
            return false;
        }

        // The screen finds its objects under this key; the wrapper drops them once it has reported
        String key = UUID.randomUUID().toString();
        BrirotoHolder holder = BrirotoHolder.instance();
        holder.putBriroto(key, briroto);
        holder.putTicket(key, ticket);
        holder.putControlListener(key, new ControlListenerWrapper(listener, key));

        Intent intent = new Intent(context, ModifyWizardActivity.class);
        intent.putExtra(ModifyWizardActivity.EXTRA_KEY, key);
        intent.putExtra(ModifyWizardActivity.EXTRA_FLAGS, flags);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
