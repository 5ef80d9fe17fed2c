/*
 * Reuses the whole BgQueueAty flow and swaps only its three hooks; requests, the readings page and
 * the id label all follow the type returned here.
 */
package so.ttq.ui.hardwares.wcxty;

import android.view.View;

import so.ttq.R;
import so.ttq.databinding.HardwareAtyWcxtyBinding;
import so.ttq.ui.hardwares.queue.BgQueueAty;
import so.ttqv2.constants.DeviceConstants;

/**
 * Device page of the 维测 meter (device type 4, bound by its 11-character SN); the page itself is
 * BgQueueAty's.
 */
public class WcxtyAty extends BgQueueAty {

    @Override
    protected int devicesType() {
        return DeviceConstants.INSTANCE.getDEVICE_TYPE_WC();
    }

    @Override
    protected int titleRes() {
        return R.string.hardware_wcxty_title;
    }

    /**
     * This layout must use the parent's view ids, because onClick dispatches on R.id values; all
     * four fields are assigned here as showDevice needs them.
     */
    @Override
    protected View[] setContent() {
        HardwareAtyWcxtyBinding binding = HardwareAtyWcxtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        unboundLayout = binding.idLyRoot1;
        boundLayout = binding.idLyRoot2;
        nameTv = binding.idTvName;
        snTv = binding.idTvSn;
        return new View[]{binding.idTvBind, binding.idTvGoMall, binding.idTvBgdata, binding.idTvUnbind};
    }
}
