package com.briroto.android.hal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.briroto.android.lib.GBrirotoPrivate;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * Used to broadcast account-specific update messages to running instances of this
 * package (via intent broadcast).
 *
 */
/*package*/ class AccountSync extends AccountSyncBase
{
    //========================================================================
    // Lifecycle
    //========================================================================

    /**
     * Start listening for notification change broadcasts with this
     * account's hash.
     */
    @Override
    public void start()
    {
        _briroto = (GBrirotoPrivate)briroto;
        _context = _briroto.getContextHolder().getContext();
        _receiver = new AccountChangeReceiver(this);
        _context.registerReceiver(_receiver, new IntentFilter(ACTION_CHANGED));
    }

    /**
     * Stop listening for notification change broadcasts.
     */
    @Override
    public void stop()
    {
        // Unregister receiver
        _context.unregisterReceiver(_receiver);

        // Erase reference to receiver
        _receiver = null;
        _context = null;
        _briroto = null;
    }

    //========================================================================
    // Public Methods
    //========================================================================

    /**
     * Handles account-specific notification change broadcast from other instances
     * of this package.
     *
     * @param intent Broadcasted intent containing account and diff notification data.
     */
    final void handleAccountChange(Intent intent)
    {
        try
        {
            // If there is an attached account
            if (briroto != null)
            {
                // Extract source's package and account identifier
                String package_name = intent.getStringExtra(EXTRA_PACKAGE);

                // If the package name differs from this one
                if (!_context.getPackageName().equals(package_name))
                {
                    // Extract account
                    String account = intent.getStringExtra(EXTRA_ACCOUNT);

                    // If account is same then we process
                    String account_hash = accountHash();
                    if (account_hash.equals(account))
                    {
                        // Extract flags and pass to notification center
                        // to handle.
                        int flags = intent.getIntExtra(INTENT_EXTRA_FLAGS, 0);
                        if (flags != 0)
                        {
                            _briroto.getNotificationCenter().sync(flags);
                        }
                    }
                }
            }
        }
        catch (Throwable ignore) {}
    }

    /**
     * Sends an account-specific notification change broadcast with the specified
     * diff.
     *
     * @param flags Flags for notification update.
     */
    @Override
    public void send(int flags)
    {
        // Create intent and send the sync info
        try
        {
            Intent intent = new Intent(ACTION_CHANGED);
            intent.putExtra(INTENT_EXTRA_FLAGS, flags);
            intent.putExtra(EXTRA_ACCOUNT, accountHash());
            intent.putExtra(EXTRA_PACKAGE, _context.getPackageName());
            _context.sendBroadcast(intent);
        }
        catch (Throwable ignore) {}
    }

    //========================================================================
    // Private Methods
    //========================================================================

    /**
     * Returns the hash of the account.
     *
     * @return Hash of account.
     */
    private String accountHash() throws IOException, NoSuchAlgorithmException
    {
        // Build account hash
        String account = user.getId() + "@" + _briroto.getBaseUrl();
        return RequestEncoder.sha1Base64(account.getBytes("UTF-8"));
    }

    //========================================================================
    // Constants
    //========================================================================

    /** Diff bitmask field */
    public static final String INTENT_EXTRA_FLAGS = "flags";

    /** Account field */
    public static final String EXTRA_ACCOUNT = "account";

    /** Package field */
    public static final String EXTRA_PACKAGE = "package";

    /** Action broadcasted on notification update */
    public static final String ACTION_CHANGED = "com.briroto.android.hal.acc.CHANGED";

    //========================================================================
    // Member Data
    //========================================================================

    private GBrirotoPrivate _briroto;
    private Context _context;
    private AccountChangeReceiver _receiver;
}
