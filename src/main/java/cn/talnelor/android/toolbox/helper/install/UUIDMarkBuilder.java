/*
 * Builds each mark as a random UUID in its 36-character string form.
 */
package cn.talnelor.android.toolbox.helper.install;

import java.util.UUID;

public class UUIDMarkBuilder implements InstallMarkHelper.MarkBuilder {

    @Override
    public String create() {
        return UUID.randomUUID().toString();
    }
}
