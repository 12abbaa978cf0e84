package ir.dorravo.network;

import ir.dorravo.utils.Delay;

/**
 * The server's answer to an engagement post.
 */
public final class ResponseModel {
    public String userId;
    public Delay timestamp;
}
