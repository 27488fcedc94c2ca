/*
 * A PollFragment whose votes are kept under "Poll/2", apart from Kalyan's node.
 */
package com.prirora.sattamatka.poll;

/**
 * The Main Mumbai poll: the same poll as Kalyan's, on its own node
 */
public class MainMumbaiPollFragment extends PollFragment {

    @Override
    protected String pollNode() {
        return "Poll/2";
    }
}
