/*
 * Wraps a list of LockNFCInfo cards, stored and returned as given; the list is null until set.
 */
package com.norbetro.ydbleapi.bean;

import java.util.List;

public class GetNFCListRsp {
    private List<LockNFCInfo> cards;

    public List<LockNFCInfo> getCards() {
        return cards;
    }

    public void setCards(List<LockNFCInfo> cards) {
        this.cards = cards;
    }
}
