package com.briroto.android.lib;

import com.briroto.android.hal.GUiControlListener;
import com.briroto.android.hal.Helpers;

/**
 * Hears how the modify wizard of a lite ticket ended and records it with the SDK's diagnostics.
 * The change itself reaches the ticket (and its listeners) from the wizard.
 */
class ModifyWizardListener implements GUiControlListener
{
    public ModifyWizardListener(TicketLite lite, GBrirotoPrivate briroto)
    {
        _lite = lite;
        _briroto = briroto;
    }

    //
    //  GUiControlListener Implementation
    //

    @Override
    public void onCompleted()
    {
        _briroto.getDiagnosticsManager().logEvent(_lite.getTicket(), Helpers.staticString("ticket"),
                                                  Helpers.staticString("modify"), Helpers.staticString("completed"));
    }

    @Override
    public void onCancelled()
    {
        _briroto.getDiagnosticsManager().logEvent(_lite.getTicket(), Helpers.staticString("ticket"),
                                                  Helpers.staticString("modify"), Helpers.staticString("cancelled"));
    }

    //
    //  Members
    //

    private TicketLite _lite;
    private GBrirotoPrivate _briroto;
}
