/*
 * Shows a post as a shareable picture and lets the user save it to the gallery. Two layouts, long
 * and short, are filled from the same Posted data, and both show one QR code built from shareUrl.
 * The two toggle buttons swap which layout is visible, and their selected state decides which
 * layout the save button renders. Saving draws that layout into a bitmap scaled to 1080 pixels
 * wide and stores it as a JPEG. onResume stretches the dialog window to full screen with no
 * background drawable.
 */
package so.ttq.ui.dlgs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import java.text.SimpleDateFormat
import so.ttq.R
import so.ttq.databinding.DialogCreatePostImageBinding
import so.ttq.databinding.ItemShareLongImageBinding
import so.ttq.databinding.ItemShareShortImageBinding
import so.ttq.utils.StorageAccessHelper
import so.ttq.utils.ToastUtils
import so.ttq.v4.domain.bis.community.Posted
import so.ttq.v4.helper.AppTextHelper
import so.ttq.v4.ui.home.AutoSizeUtils
import so.ttqv2.exts.internalShowCurePlan
import so.ttqv2.exts.onSingleClick

/**
 * Both arguments have defaults, so the fragment can be built with no arguments. The post data is
 * held only in these properties and is not put in an arguments Bundle.
 */
class CreatePostImageDialog constructor(val posted: Posted = Posted(), val shareUrl: String = "") : DialogFragment() {

    private lateinit var binding: DialogCreatePostImageBinding

    /**
     * This is null until onViewCreated sets it from the view, and it is passed to AppTextHelper
     * from there.
     */
    private var context: Context? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is lateinit, so any code that reads it before this line runs throws.
        this.binding = DialogCreatePostImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, it no longer holds what its caller gave it, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        context = view.context
        binding.tvCancel.onSingleClick {
            dismiss()
        }
        // initImageList only posts work that runs after layout, so the lists get their adapters
        // later than the header fields below are filled.
        this.initImageList()
        val publisher = posted.publisher
        // No Locale is passed, so the date is formatted with the device's default locale.
        val format = SimpleDateFormat("yyyy/MM/dd HH:mm")
        // The QR code is built once at 500 by 500 and the same bitmap is given to both layouts.
        val bitmap = generateQRCode(shareUrl, 500, 500)
        val helper = AppTextHelper(context)

        // The long and short blocks are copies of each other. A change to how one fills its views
        // has to be made in the other too, or the two saved pictures will differ.
        binding.longShareLayout.run {
            Glide.with(requireContext())
                .load(publisher.icon)
                .into(userAvatar)
            userName.text = publisher.nickName
            Glide.with(requireContext())
                .load(publisher.shop_vip_img)
                .into(userLevel)
            // A gender layer of 1 picks the male icon, and every other value picks the female
            // icon.
            userGender.setImageResource(
                if (publisher.gender.layer == 1)
                    R.mipmap.ic_male
                else
                    R.mipmap.ic_female
            )
            // The text is the age, then the age suffix string, then the disease duration in
            // brackets or "|" when it is empty, then the cure plan text. For example, age 30 with
            // duration "2y" gives "30", the suffix, "(2y)" and the plan.
            userAge.text = "${publisher.age}${ResourcesUtil.getString(R.string.other_age)}${
                if (publisher.diseaseDuration.isNotEmpty())
                    "(${publisher.diseaseDuration})"
                else
                    "|"
            }${getString(publisher.curePlan.internalShowCurePlan())}"
            pushTime.text = format.format(posted.date)
            // With no topic the topic view is hidden. Otherwise the name is wrapped in '#', and a
            // null name gives "##".
            if (posted.topic == null) {
                this.topic.visibility = View.GONE
            } else {
                this.topic.text = "#${posted.topic?.name ?: ""}#"
            }
            qrCode.setImageBitmap(bitmap)
            // The at-users are attached first and the problem tag only when isProblem is 1.
            // helper.converts then changes the spannable in place before it is shown.
            var content = AppTextHelper.contentAttchAtUsers(posted.atUsers, posted.text, posted.sharePostedId)
            if (posted.isProblem == 1) {
                content = AppTextHelper.contentAttchProblemTag(content)
            }
            val spannableStringBuilder = SpannableStringBuilder(content)
            helper.converts(spannableStringBuilder)
            textContent.text = spannableStringBuilder
        }

        binding.shortShareLayout.run {
            Glide.with(requireContext())
                .load(publisher.icon)
                .into(userAvatar)
            userName.text = publisher.nickName
            Glide.with(requireContext())
                .load(publisher.shop_vip_img)
                .into(userLevel)
            userGender.setImageResource(
                if (publisher.gender.layer == 1)
                    R.mipmap.ic_male
                else
                    R.mipmap.ic_female
            )
            userAge.text = "${publisher.age}${ResourcesUtil.getString(R.string.other_age)}${
                if (publisher.diseaseDuration.isNotEmpty())
                    "(${publisher.diseaseDuration})"
                else
                    "|"
            }${getString(publisher.curePlan.internalShowCurePlan())}"
            pushTime.text = format.format(posted.date)
            if (posted.topic == null) {
                this.topic.visibility = View.GONE
            } else {
                this.topic.text = "#${posted.topic?.name ?: ""}#"
            }
            qrCode.setImageBitmap(bitmap)
            var content = AppTextHelper.contentAttchAtUsers(posted.atUsers, posted.text, posted.sharePostedId)
            if (posted.isProblem == 1) {
                content = AppTextHelper.contentAttchProblemTag(content)
            }
            val spannableStringBuilder = SpannableStringBuilder(content)
            helper.converts(spannableStringBuilder)
            textContent.text = spannableStringBuilder
        }

        val longShareLayout = binding.longShareLayout.root
        val shortShareLayout = binding.shortShareLayout.root
        val shareLong = binding.shareLong
        val shareShort = binding.shareShort

        // With no images or only one, both toggle buttons are hidden and the save button loses its
        // background. Both layouts are still filled, and the long one is still chosen below.
        if (posted.imgs.isNullOrEmpty() || (posted.imgs?.size ?: 0) == 1) {
            shareLong.visibility = View.GONE
            shareShort.visibility = View.GONE
            binding.save.background = null
        }

        // The layout that is not chosen is set INVISIBLE rather than GONE, so it still takes part
        // in layout while hidden.
        shareLong.setOnClickListener {
            longShareLayout.visibility = View.VISIBLE
            shortShareLayout.visibility = View.INVISIBLE
            shareLong.isSelected = true
            shareShort.isSelected = false
        }
        shareShort.setOnClickListener {
            longShareLayout.visibility = View.INVISIBLE
            shortShareLayout.visibility = View.VISIBLE
            shareLong.isSelected = false
            shareShort.isSelected = true
        }
        // This click must come after both listeners are set. It makes the long layout the starting
        // choice, and the save handler reads shareLong.isSelected to pick a layout.
        shareLong.performClick()
        // The bitmap is built when the button is pressed, so it shows the layout as it is then.
        // The file name comes from the current time in milliseconds, the JPEG quality is 60, and
        // the callback's state picks the success or error toast.
        binding.save.setOnClickListener {
            val activity = requireActivity()
            StorageAccessHelper.saveBitmapToGallery(
                activity,
                createShareBitmap(
                    if (shareLong.isSelected)
                        longShareLayout
                    else
                        shortShareLayout
                ),
                "${System.currentTimeMillis()}_share_img",
                Bitmap.CompressFormat.JPEG,
                60
            ) { state ->
                ToastUtils.show(
                    ResourcesUtil.getString(
                        if (state) {
                            R.string.save_success
                        } else {
                            R.string.save_error_please_try
                        }
                    )
                )
            }
        }

    }

    /**
     * 根据给定的文本内容，生成一个二维码Bitmap。
     * @param content 要编码的文本内容
     * @param width 生成的二维码的宽度
     * @param height 生成的二维码的高度
     * @return 返回生成的二维码的Bitmap对象
     */
    private fun generateQRCode(content: String, width: Int, height: Int): Bitmap {
        val writer = QRCodeWriter()
        val hints: MutableMap<EncodeHintType, Any> = HashMap()
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8" // 设置内容的编码

        // 生成BitMatrix，它是一个二维矩阵，其中1表示黑点，0表示白点
        val bitMatrix = writer.encode(
            content,
            BarcodeFormat.QR_CODE, width, height, hints
        )

        // 将BitMatrix转换为位图
        val pixels = IntArray(width * height)
        // Pixels are stored row by row. The index is y times width plus x, so at width 500 the
        // point (3, 2) is index 1003.
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] =
                    if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }

        // 创建并返回生成的二维码的Bitmap对象
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        // The stride equals the width because the array holds the rows packed with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * Each list's width is only known after layout, so the decoration and the adapter, which sizes
     * its cells from that width, are set up in a posted runnable.
     */
    private fun initImageList() {
        val longImageList = binding.longShareLayout.longImageList
        longImageList.layoutManager =
            LongImageLayoutManager(binding.root.context)
        val shortImageList = binding.shortShareLayout.shortImageList

        longImageList.post {
            longImageList.addItemDecoration(LongImageItemDecoration(this))
            val adapter: LongImageListAdapter = LongImageListAdapter(longImageList.width)
            // If imgs is null the adapter gets a null list and shows no items.
            adapter.images = posted.imgs?.map { it.srcPath }
            longImageList.adapter = adapter
        }

        shortImageList.post {
            shortImageList.addItemDecoration(ShortImageItemDecoration(this))
            val adapter: ShortImageListAdapter = ShortImageListAdapter(shortImageList.width)
            adapter.images = posted.imgs?.map { it.srcPath }
            shortImageList.adapter = adapter
        }
    }

    private inner class LongImageListAdapter(val width: Int) :
        RecyclerView.Adapter<LongImageListAdapter.LongImageListAdapterViewHolder>() {

        /**
         * Each assignment redraws the whole list, and assigning null empties it.
         */
        var images: List<String>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        private inner class LongImageListAdapterViewHolder(val binding: ItemShareLongImageBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LongImageListAdapterViewHolder {
            return ItemShareLongImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let {
                    LongImageListAdapterViewHolder(it)
                }

        }

        override fun getItemCount(): Int = images?.size ?: 0

        override fun onBindViewHolder(holder: LongImageListAdapterViewHolder, position: Int) {
            // Every long image is a square as wide as the list.
            holder.binding.longImage.layoutParams = ViewGroup.LayoutParams(width, width)
            Glide.with(holder.binding.longImage)
                .load(images!![position])
                .into(holder.binding.longImage)
        }

    }

    private inner class ShortImageListAdapter(val width: Int) :
        RecyclerView.Adapter<ShortImageListAdapter.ShortImageListAdapterViewHolder>() {

        var images: List<String>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        private inner class ShortImageListAdapterViewHolder(val binding: ItemShareShortImageBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortImageListAdapterViewHolder {
            return ItemShareShortImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let {
                    ShortImageListAdapterViewHolder(it)
                }
        }

        override fun getItemCount(): Int = images?.size ?: 0

        override fun onBindViewHolder(holder: ShortImageListAdapterViewHolder, position: Int) {
            // Fits three cells per row, each reduced by 3dp. For example, a width of 900
            // gives 300 minus that value.
            val w = width / 3 - AutoSizeUtils.dp2px(holder.itemView.context, 3f)
            holder.binding.shortImage.layoutParams = ViewGroup.LayoutParams(w, w)
            Glide.with(holder.binding.shortImage)
                .load(images!![position])
                .into(holder.binding.shortImage)
        }

    }

    /**
     * This only calls the base implementation and changes nothing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    override fun onResume() {
        super.onResume()
        // The dialog and its window may not exist yet, so both are checked before the window is
        // changed.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val attributes = window.attributes
                window.setBackgroundDrawable(null) // 设置背景透明
                // Width and height are set after the background is removed, and the changed
                // attributes are only applied when they are written back to the window.
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = attributes
            }
        }
    }

    /**
     * 根据抽象的View，确定合适的方式创建一个Bitmap。
     * 如果View是NestedScrollView直接截取全部内容做转化。
     *
     * @param view 要转化为Bitmap的View。
     * @return 转化后的Bitmap。
     */
    private fun createShareBitmap(view: View): Bitmap {
        // A NestedScrollView is drawn with its whole content, including the part scrolled out of
        // view. Any other view goes through the drawing cache, which holds only the view's own
        // bounds.
        if (view is NestedScrollView) {
            return getFullBitmapFromScrollView(view)
        }
        return getBitmapFromView(view)
    }

    /**
     * 将一个View转化为Bitmap对象。
     *
     * @param view 要转化为Bitmap的View。
     * @return 转化后的Bitmap。
     */
    private fun getBitmapFromView(view: View): Bitmap {
        // 启用View的缓存并构建缓存
        view.isDrawingCacheEnabled = true
        // The cache must be built before drawingCache is read. The bitmap is taken from it before
        // caching is turned off again.
        view.buildDrawingCache(true)

        // 创建Bitmap对象并将View的缓存设置为Bitmap
        val bitmap = Bitmap.createBitmap(view.drawingCache)

        // 关闭View的缓存
        view.isDrawingCacheEnabled = false

        // 压缩Bitmap到分辨率为1080宽，计算出的高度
        val zoomScale = 1080f / bitmap.width
        val scaledBitmap = Bitmap.createBitmap(1080, (bitmap.height * zoomScale).toInt(), Bitmap.Config.ARGB_8888)
        val matrix = Matrix()
        matrix.setScale(zoomScale, zoomScale)
        Canvas(scaledBitmap).drawBitmap(bitmap, matrix, null)
        return scaledBitmap
    }

    /**
     * 从NestedScrollView获取完整的Bitmap。
     *
     * @param scrollView 要获取Bitmap的滚动视图（NestedScrollView）。
     * @return 返回完整的Bitmap。
     */
    private fun getFullBitmapFromScrollView(scrollView: NestedScrollView): Bitmap {
        // 获取滚动视图的高度和宽度
        val height = (scrollView.getChildAt(0)).height
        val width = scrollView.width

        // 创建Bitmap并将ScrollView的内容绘制到Bitmap上
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.save()
        // draw paints into the canvas sized to the child's full height. The save and restore pair
        // puts the canvas state back after drawing.
        scrollView.draw(canvas)
        canvas.restore()

        // 压缩Bitmap，缩放到1080宽，计算出相应的高度
        val zoomScale = 1080f / width
        val scaledBitmap = Bitmap.createBitmap(1080, (height * zoomScale).toInt(), Bitmap.Config.ARGB_8888)
        val matrix = Matrix()
        matrix.setScale(zoomScale, zoomScale)
        Canvas(scaledBitmap).drawBitmap(bitmap, matrix, null)
        return scaledBitmap
    }
}
