/*
 * Builds and wires every part of the SDK in its constructor and exposes each through the
 * GBrirotoPrivate getters. One started flag gates the history, sender, account sync and posting.
 * Events reaching eventsOccurred go to the sink's listeners, and those of type 1 also go to the
 * notification center. The account arrives through the GAccountImportListener callbacks from the
 * account provider, or else a UserRequest is sent.
 */
package com.briroto.android.lib;

import android.content.Context;
import android.os.Looper;

import com.briroto.android.api.GBriroto;
import com.briroto.android.api.GEventListener;
import com.briroto.android.core.GArray;
import com.briroto.android.core.GHandler;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.AccountSyncBase;
import com.briroto.android.hal.AuthReceiver;
import com.briroto.android.hal.GContextHolder;
import com.briroto.android.hal.HalFactory;
import com.briroto.android.hal.Helpers;

/**
 * The SDK object: holds its parts and talks to the API server at the base URL with the API key.
 * Its handler runs on the main thread; requests go out while it is started. Its account comes at
 * the first start: with account sharing on, from another app that shares it, else (or when none
 * answers) the user of the API key from the server.
 */
class BrirotoImpl implements GBrirotoPrivate, GAccountImportListener
{
    /**
     * Order matters where parts take others: the sender needs the handler and corrected time,
     * history and ticket protocol need the sender, and the notification center needs the sink and
     * an account sync whose briroto is already set.
     */
    public BrirotoImpl(Context context, String baseUrl, String apiKey)
    {
        _context = context;
        _baseUrl = baseUrl;
        _apiKey = apiKey;
        _sink = new CommonSink(Helpers.staticString("Briroto"));
        // The main looper: whatever this handler runs, runs on the UI thread, whichever thread
        // built this object.
        _handler = new CoreHandler(Looper.getMainLooper());
        _config = new Config();
        _correctedTime = new CorrectedTime();
        _sender = new RequestSender(baseUrl, apiKey, _handler, _correctedTime);
        _historyManager = new HistoryManager(this, _sender);
        _ticketProtocol = new TicketProtocol(this, _sender);
        _serverPost = new ServerPost();
        _userManager = new UserManager();
        _imageCache = new MemoryCache();
        _diagnosticsManager = new DiagnosticsManager();
        _groupManager = new GroupManager();
        _accountSync = HalFactory.createAccountSync();
        _accountSync.briroto = this;
        _notificationCenter = new NotificationCenter(this, _sink, _accountSync);
        _contextHolder = HalFactory.createContextHolder(context);
        _accountProvider = HalFactory.createAccountProvider(context, _handler, baseUrl, apiKey);
        // This object is the listener, so accountImported and failedToImport below are called by
        // the provider.
        _accountProvider.setAccountListener(this);
    }

    ///////////////////////////////////////////////////////////////////////////
    // GBriroto Implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void start()
    {
        if (!_started)
        {
            // The check comes before _started is set, so if it throws, the object stays stopped
            // and a later start() runs it again.
            _contextHolder.verifyFullConfiguration(this);
            _started = true;
            _historyManager.setActive(true);
            _sender.start();
            _accountSync.start();
            // An account is asked for only while none is held. With sharing on, a true from
            // create(null) means the answer comes later through accountImported or failedToImport,
            // so no UserRequest goes now; a false, or sharing off, sends it at once.
            if ((_account == null) && !(_accountSharing && _accountProvider.create(null)))
            {
                _sender.send(new UserRequest(this));
            }
        }
    }

    /**
     * Stops the tickets' timers; the requests not yet answered wait for start().
     */
    @Override
    public void stop()
    {
        // Repeated stop() calls do nothing; the held account is kept, so the next start() sends no
        // new account request.
        if (_started)
        {
            _started = false;
            _historyManager.setActive(false);
            _sender.stop();
            _accountSync.stop();
            // The provider is cancelled too; start() asks again only while _account is still null.
            _accountProvider.cancel();
        }
    }

    @Override
    public boolean isAccountSharingEnabled()
    {
        return _accountSharing;
    }

    @Override
    public void setAccountSharingEnabled(boolean enabled)
    {
        _accountSharing = enabled;
    }

    @Override
    public boolean addListener(GEventListener listener)
    {
        return _sink.addListener(listener);
    }

    @Override
    public boolean removeListener(GEventListener listener)
    {
        return _sink.removeListener(listener);
    }

    @Override
    public GArray<GEventListener> getListeners()
    {
        return _sink.getListeners();
    }

    @Override
    public void eventsOccurred(GBriroto briroto, int type, int detail, Object arg)
    {
        _sink.eventsOccurred(this, briroto, type, detail, arg);
        // Listeners are called first; then only type 1 events also reach the notification center,
        // with detail as the argument.
        if (1 == type)
        {
            _notificationCenter.send(detail);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // GAccountImportListener Implementation
    ///////////////////////////////////////////////////////////////////////////

    /**
     * The account is this SDK object's from now on: the sync is for its user, and with account
     * sharing on it is shared with the apps that ask.
     */
    @Override
    public void accountImported(GPrimitive account)
    {
        _account = account;
        // A lambda over the captured account, so the sync gets this account's id string each time
        // it asks.
        _accountSync.user = () -> account.getString("id");
        if (_accountSharing)
        {
            // Shared only if sharing is on when the import arrives; turning sharing on later does
            // not share an account already held.
            AuthReceiver.share(_baseUrl, _apiKey, account);
        }
    }

    /**
     * No app shared its account: the user of the API key it is.
     */
    @Override
    public void failedToImport(boolean cancelled, int error)
    {
        // cancelled and error are not read: any failure falls back to the server request, the same
        // as start() with sharing off.
        _sender.send(new UserRequest(this));
    }

    ///////////////////////////////////////////////////////////////////////////
    // GBrirotoPrivate Implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public long getTime()
    {
        return _correctedTime.getTime();
    }

    @Override
    public boolean isStarted()
    {
        return _started;
    }

    /**
     * Active while started: the tickets' timers run.
     */
    @Override
    public boolean isActive()
    {
        // isStarted, isActive and okToPost all read the one flag, so they change together in
        // start() and stop().
        return _started;
    }

    @Override
    public boolean okToPost()
    {
        return _started;
    }

    @Override
    public GConfig getConfig()
    {
        return _config;
    }

    @Override
    public GGroupManager getGroupManager()
    {
        return _groupManager;
    }

    /**
     * 2: the ETA is measured to the end point, the destination.
     */
    @Override
    public int getEtaMode()
    {
        return 2;
    }

    @Override
    public GCorrectedTime getCorrectedTime()
    {
        return _correctedTime;
    }

    @Override
    public GTicketProtocol getTicketProtocol()
    {
        return _ticketProtocol;
    }

    @Override
    public GServerPost getServerPost()
    {
        return _serverPost;
    }

    @Override
    public GUserManagerPrivate getUserManager()
    {
        return _userManager;
    }

    @Override
    public GHistoryManagerPrivate getHistoryManager()
    {
        return _historyManager;
    }

    @Override
    public GMemoryCache getImageCache()
    {
        return _imageCache;
    }

    @Override
    public GDiagnosticsManager getDiagnosticsManager()
    {
        return _diagnosticsManager;
    }

    @Override
    public GHandler getHandler()
    {
        return _handler;
    }

    /**
     * The app's package name.
     */
    @Override
    public String getBrand()
    {
        return _context.getPackageName();
    }

    @Override
    public GContextHolder getContextHolder()
    {
        return _contextHolder;
    }

    @Override
    public GNotificationCenter getNotificationCenter()
    {
        return _notificationCenter;
    }

    @Override
    public String getBaseUrl()
    {
        return _baseUrl;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Member Variables
    ///////////////////////////////////////////////////////////////////////////

    final RequestSender _sender;
    private final Context _context;
    private final String _baseUrl;
    private final String _apiKey;
    private final CommonSink _sink;
    private final CoreHandler _handler;
    private final Config _config;
    private final CorrectedTime _correctedTime;
    private final HistoryManager _historyManager;
    private final TicketProtocol _ticketProtocol;
    private final ServerPost _serverPost;
    private final UserManager _userManager;
    private final MemoryCache _imageCache;
    private final DiagnosticsManager _diagnosticsManager;
    private final GroupManager _groupManager;
    private final NotificationCenter _notificationCenter;
    private final GContextHolder _contextHolder;
    private final AccountSyncBase _accountSync;
    private final GAccountProvider _accountProvider;
    /**
     * False by default; it decides where the account comes from only if set before the start()
     * that finds no account.
     */
    private boolean _accountSharing;
    private boolean _started;
    /**
     * Set only by accountImported; while it is null, each start() asks for an account again.
     */
    GPrimitive _account;
}
