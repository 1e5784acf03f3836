/*
 * Partial Parser for byte replies: subclasses implement the byte and string overloads, and the
 * JSONObject overload returns null unless overridden.
 */
package com.yx.framework.common;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于解析
 */
public abstract class ParserByte<T extends AppType> implements Parser<T>
{
    @Override
    public abstract T parse(byte[] ackData) throws IOException, JSONException;

    @Override
    public T parse(JSONObject obj) throws JSONException
    {
        return null;
    }
}
