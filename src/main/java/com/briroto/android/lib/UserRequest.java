package com.briroto.android.lib;

import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.lib.json.GJsonPrimitive;

/**
 * Reads the user of the app's API key from the server (users/self) and hands it to the listener as
 * the account.
 */
class UserRequest extends ServerRequest
{
    public UserRequest(GAccountImportListener listener)
    {
        _listener = listener;
        _response = new UserResponse();
        _handler = _response;
    }

    @Override
    public boolean url(StringBuilder sb)
    {
        sb.append("users/self");
        return false;
    }

    @Override
    public boolean process()
    {
        if (!_response._result.equals("ok") || (_response._id == null))
        {
            return false;
        }
        GPrimitive account = CoreFactory.createPrimitive(Primitive.OBJECT);
        account.put("id", _response._id);
        _listener.accountImported(account);
        return true;
    }

    /**
     * The envelope and the user's id: {"user":{"id":...}}.
     */
    private static class UserResponse extends JsonObjectHandler
    {
        @Override
        public boolean primitive(int level, GJsonPrimitive prim)
        {
            if ((2 == level) && _key.equals("id"))
            {
                _id = prim.ownString(true);
            }
            return super.primitive(level, prim);
        }

        private String _id;
    }

    private final GAccountImportListener _listener;
    private final UserResponse _response;
}
