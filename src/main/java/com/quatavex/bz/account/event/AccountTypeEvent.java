/*
 * Event object that carries an integer account type in a public field.
 */
package com.quatavex.bz.account.event;

public class AccountTypeEvent {

    public int accountType;

    public AccountTypeEvent(int accountType) {
        this.accountType = accountType;
    }
}
