package so.ttq.ui.hardwares.balance;

/**
 * 绑定的厨房秤: 蓝牙名称与 MAC 地址, 以 JSON 存在本地配置里
 */
public class HardwareBalanceData {

    private String name;
    private String mac;

    public HardwareBalanceData(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }
}
