/*
 * Draws a prize wheel of equal sectors, each with a gift's name, gold amount and image, and spins
 * it to land on a chosen gift. loadGifts computes the sector angles, stores each gift's center
 * angle and starts its image load. When every load has reported, it sends message DEFAULT_STATE to
 * a TurntableHandler. onDraw paints only while pending is true and uses the radius and rectangles
 * from onMeasure. setLuckyPositionId must find a gift before spin, because spin dereferences
 * mLuckyPerson with !!.
 */
package com.drameto.companion.game.turntable

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.dpToPxRounded
import com.drameto.companion.game.turntable.bean.TurntableGiftBean

/**
 * This constructor context shadows View.context and is used both for styled attributes and for
 * each gift's image load.
 */
class TurntableView(
        private val context: Context,
        attrs: AttributeSet?
) : View(context, attrs, 0) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Refilled by loadGifts only after every gift has its center angle, so onDraw reads the angles
     * from here.
     */
    val turntableGiftBeans = ArrayList<TurntableGiftBean>()
    /**
     * 幸运奖
     */
    var mLuckyPerson: TurntableGiftBean? = null

    /**
     * 转盘类型
     */
    var turntableType: TYPE = TYPE.ONE
    var mOnAnimalEndListener: OnAnimalEndListener? = null
    private val handler: TurntableHandler = TurntableHandler(this)

    /**
     * 为true时才绘制转盘
     */
    var pending = false
    private var sectorAngle = 0f
    private var radius = 0
    /**
     * Arc
     */
    private val arcRectF = RectF()
    private val arcPainter = Paint(Paint.ANTI_ALIAS_FLAG)

    private var count = 0
    private var finishedCount = 0
    private var startAngle = 0f
    /**
     * Ten full turns over 7000ms are added on top of the landing angle in spin.
     */
    private val spinCount = 10
    private val duration = 7000L

    //1.文字位置
    private var textX = 0f   //基础坐标
    private var nameY = 0f
    private var goldY = 0f
    private var textSize = 11f
    private var textColor = Color.parseColor("#B23E08")
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    //1.图片
    private val imageRect = RectF()
    private val outerRect = RectF()


    private var imageShader: BitmapShader? = null
    //图片的变换矩阵
    private val imageMatrix = Matrix()
    private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Half the side of the image square that onMeasure centres on the wheel's centre.
     */
    private val padding = 15.dpToPxRounded
    private var borderColor = Color.BLACK

    /**
     * 扇形颜色
     */
    private val sectorColors = ArrayList<Int>()

    init {
        // Border and text colours default to black and textSize to 20px when attributes are
        // missing, so the 11f field initializer is always replaced here.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TurntableView)
        borderColor = typedArray.getColor(0, Color.BLACK)
        textColor = typedArray.getColor(2, Color.BLACK)
        textSize = typedArray.getDimension(3, 20f)
        typedArray.getDimension(1, 0f)
        typedArray.recycle()
        textPaint.color = textColor
        textPaint.strokeWidth = 3f
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = textSize
        textPaint.isFakeBoldText = true
    }

    fun loadGifts(participantUsersBeanList: ArrayList<TurntableGiftBean>, type: TYPE) {
        // An empty list returns before anything is cleared, so the previous gifts, angles and
        // colours stay as they were.
        count = participantUsersBeanList.size
        if (count == 0) {
            return
        }
        LogUtil2.logInfo("TAG", ": mSum=$count") // 获取滚盘的数量
        // Example with 8 gifts: sectorAngle is 45 and startAngle -22.5, so gift 0 centres on 0 and
        // gift 1 on 45.
        sectorAngle = 360f / count                //1.获取扇形角度
        startAngle = -sectorAngle / 2             //2.起始角度为负的半个扇形
        turntableGiftBeans.clear()
        // Reset so that the load count starts over for this set of gifts.
        finishedCount = 0
        turntableType = type
        LogUtil2.logDebugTagged("TurntableView", ": type=$type")

        //绘制扇形颜色
        sectorColors.clear()
        val color1: Int
        val color2: Int
        if (turntableType == TYPE.TWO) {
            color1 = Color.parseColor("#F9D87D")
            color2 = Color.parseColor("#FEF6D4")
        } else {
            color1 = Color.parseColor("#FFE0E6")
            color2 = Color.parseColor("#FFF9FE")
        }
        // Ten alternating entries; onDraw wraps with a modulo when there are more than ten
        // sectors.
        sectorColors.add(color1)
        sectorColors.add(color2)
        sectorColors.add(color1)
        sectorColors.add(color2)
        sectorColors.add(color1)
        sectorColors.add(color2)
        sectorColors.add(color1)
        sectorColors.add(color2)
        sectorColors.add(color1)
        sectorColors.add(color2)

        // 1.先加载图片，全部加载完成后通知绘制
        participantUsersBeanList.forEachIndexed { index, item ->
            item.setmCenterAngle(sectorAngle / 2 + (index * sectorAngle + startAngle))
            // The redraw message goes out only once every item has called onLoaded, so one load
            // that never reports leaves the wheel unsignalled.
            participantUsersBeanList[index].setGiftImage(context, participantUsersBeanList[index].giftImageUrl, R.drawable.default_user_head, object : OnImageLoadedListener {
                override fun onLoaded() {
                    finishedCount++
                    if (finishedCount == count) {
                        handler.sendEmptyMessage(DEFAULT_STATE)
                    }
                }
            })
        }
        turntableGiftBeans.addAll(participantUsersBeanList)
    }



    /**
     * 开始旋转，停在幸运奖的位置
     */
    fun spin() {
        val turns = (spinCount * 360).toFloat()
        // The view's rotation moves a gift at angle c to c + rotation, so this lands 3/8 of a
        // sector before the top, inside the lucky sector. Example: 8 gifts, centre 90 gives 360 −
        // 90 − 16.875 + 3600 = 3853.125.
        val endAngle =
                360 - mLuckyPerson!!.getmCenterAngle() - sectorAngle * 3 / 8 + turns
        // The animation always starts from 0, so each new spin begins from the unrotated position.
        val animator = ObjectAnimator.ofFloat(
                this,
                "rotation",
                0f,
                endAngle
        )
        animator.duration = duration
        animator.interpolator = SpinInterpolator
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Android's ObjectAnimator also calls onAnimationEnd after a cancel, so onEnd
                // fires for cancelled spins too.
                mOnAnimalEndListener?.onEnd()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        LogUtil2.logDebugTagged("TurntableView", ":canvas isPend=$pending,type=$turntableType")

        if (pending) { //pending
            // Rotating −90 moves drawArc's 0° from three o'clock to twelve, so centre angles are
            // measured clockwise from the top.
            canvas.rotate(-90f, radius.toFloat(), radius.toFloat())

            //1.画奖品
            for (i in 0 until count) {
                //画扇形
                if (sectorColors.size > i) {
                    arcPainter.color = sectorColors[i]
                } else {
                    // With 12 sectors, sector 11 takes colour 11 % 10 = 1.
                    arcPainter.color = sectorColors[i % sectorColors.size]
                }
                canvas.drawArc(arcRectF, startAngle + i * sectorAngle, sectorAngle, true, arcPainter)

                //2.画文字
                canvas.save()
                // The +90 undoes the earlier −90, and then the canvas turns by the gift's centre
                // angle. Text placed above the centre therefore lines up with that sector.
                canvas.rotate(90f, radius.toFloat(), radius.toFloat())
                canvas.rotate(turntableGiftBeans[i].getmCenterAngle(), radius.toFloat(), radius.toFloat())
                canvas.drawText(turntableGiftBeans[i].giftName, textX, nameY, textPaint)
                canvas.drawText(turntableGiftBeans[i].gold.toString() + "金豆", textX, goldY, textPaint)
                canvas.restore()

                //3.画图片

                if (turntableGiftBeans[i].giftImageBitmap != null) {
                    // A new shader is built for every gift with a bitmap on every draw.
                    imageShader = BitmapShader(
                            turntableGiftBeans[i].giftImageBitmap!!,
                            Shader.TileMode.CLAMP,
                            Shader.TileMode.CLAMP
                    )
                    imagePaint.isAntiAlias = true
                    imagePaint.shader = imageShader
                    borderPaint.style = Paint.Style.FILL
                    borderPaint.isAntiAlias = true
                    borderPaint.color = borderColor

                    //需要重新计算长宽
                    var dx = 0
                    var dy = 0
                    val mBitmap: Bitmap = turntableGiftBeans[i].giftImageBitmap!!
                    // 设置大小
                    var scale = 1f
                    imageMatrix.set(null)
                    //计算缩放比例
                    scale = imageRect.width() / mBitmap.width
                    //计算x方向偏移量
                    dx = ((imageRect.width() - mBitmap.width * scale) * 0.3f + 0.5f).toInt()
                    //计算y方向偏移量
                    dy = ((imageRect.height() - mBitmap.height * scale) * 0.3f + 0.5f).toInt()
                    //设置缩放比例
                    imageMatrix.setScale(scale, scale)
                    //设置平移位置,偏移值加上原点坐标
                    imageMatrix.postTranslate(dx + imageRect.left, dy + mBitmap.height * scale + 20.dpToPxRounded)
                    imageShader!!.setLocalMatrix(imageMatrix)

                    canvas.save()
                    canvas.rotate(90f, radius.toFloat(), radius.toFloat())
                    canvas.rotate(turntableGiftBeans[i].getmCenterAngle(), radius.toFloat(), radius.toFloat())
                    canvas.drawBitmap(turntableGiftBeans[i].giftImageBitmap!!, imageMatrix, imagePaint)
                    canvas.restore()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed for both dimensions, so the measured view is square, and radius
        // is half its width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        //1.获取半径
        radius = MeasureSpec.getSize(widthMeasureSpec) / 2

        //2.画弧的矩形区域 xy坐标是弧的半径
        arcRectF.top = 0f
        arcRectF.left = 0f
        arcRectF.right = radius * 2.toFloat()
        arcRectF.bottom = arcRectF.right

        //3.文字位置
        textX = radius.toFloat()
        nameY = radius * 0.28f
        // Example with radius 500: the name baseline is at y 140 and the gold baseline at 75, so
        // the gold line sits nearer the rim.
        goldY = radius * 0.15f

        //画图片的区域
        outerRect.set(
                (radius - padding).toFloat(),
                (radius - padding).toFloat() + 10.dpToPxRounded,
                (radius + padding).toFloat(),
                (radius + padding).toFloat()
        )
        // A 2×padding-wide box centred horizontally on the centre, with its top pushed down 10dp.
        imageRect.set(
                (radius - padding).toFloat(),
                (radius - padding).toFloat() + 10.dpToPxRounded,
                (radius + padding).toFloat(),
                (radius + padding).toFloat()
        )
        LogUtil2.logDebugTagged("TurntableView", ": onMeasure")
    }

    /**
     * 设置幸运图属性
     */
    fun setLuckyPositionId(luckyPositionId: Long) {
        // 幸运位置索引
        for (i in turntableGiftBeans.indices) {
            LogUtil2.logDebugTagged("TurntableView", ":giftId= $luckyPositionId,getId=${turntableGiftBeans[i].getId()}")
            // Takes the first gift whose id matches; with no match, mLuckyPerson keeps its
            // previous value.
            if (luckyPositionId == turntableGiftBeans[i].getId()) {
                mLuckyPerson = turntableGiftBeans[i]
                break
            }
        }
    }

    /**
     * 设置转盘数据，类型为ONE
     *
     * @param participantUsersBeanList
     */
    fun setData(participantUsersBeanList: ArrayList<TurntableGiftBean>) {
        // Same as loadGifts with TYPE.ONE, which selects the first colour pair.
        loadGifts(participantUsersBeanList, TYPE.ONE)
    }

    enum class TYPE {
        ONE, TWO
    }

    fun interface OnAnimalEndListener {
        fun onEnd()
    }

    fun interface OnImageLoadedListener {
        fun onLoaded()
    }
}
