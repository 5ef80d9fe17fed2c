/*
 * Receives the registered account string; RegisterAccountActivity implements it to finish
 * registration.
 */
package so.ttq.v3.activites.register;

public interface OnRegisterAccountCallback {
    void complete(String account);
}
