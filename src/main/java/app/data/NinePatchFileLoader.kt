/*
 * Takes a file delivered by Glide, decodes it as a bitmap, and completes an RxJava SingleEmitter
 * with a NinePatchDrawable built from the bitmap's nine-patch chunk. The drawable's padding comes
 * from NinePatchChunk.decode on the same chunk. Load failures, bitmaps without a valid chunk and
 * decoding exceptions all end in onError.
 */
package app.data

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import io.reactivex.SingleEmitter
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileInputStream

// 从文件解码 .9 图并回调结果
class NinePatchFileLoader(context: Context, val callback: SingleEmitter<NinePatchDrawable>) : SimpleTarget<File?>(){

    val context :Context = context

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The emitter gets a Throwable with no message, so subscribers cannot tell a failed load
        // from an invalid chunk.
        callback.onError(Throwable())
    }


    override fun onResourceReady(resource: File, transition: Transition<in File?>?) {

        try {
            val inputStream = FileInputStream(resource)
            val bitmap = BitmapFactory.decodeStream(inputStream)
            val chunk = bitmap.getNinePatchChunk()
            // A plain image without a compiled nine-patch chunk fails here and goes to onError.
            if(NinePatch.isNinePatchChunk(chunk)){
                val drawable =  NinePatchDrawable(context.resources, bitmap, chunk,NinePatchChunk.decode(chunk).padding, null)
                callback.onSuccess(drawable)
            }else{
                callback.onError(Throwable())
            }
            inputStream.close()
        }catch( e:Exception)
        {
            // Exceptions, including one from a file that cannot be decoded into a bitmap, are
            // passed to the emitter.
            e.printStackTrace()
            callback.onError(e)
        }
    }

}
