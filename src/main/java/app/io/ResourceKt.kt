@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io

import kotlin.internal.InlineOnly

/**
 * 关闭可自动关闭的资源，在异常处理中确保资源被正确关闭
 * 此函数主要用于处理资源关闭过程中可能出现的异常，同时确保原始异常不会被吞噬
 * 配合使用[useResource]，在[useResource]的try-finally块中被调用
 *
 * @param this@closeResource 要关闭的可自动关闭的资源，可能为null
 * @param cause 可能的异常原因，关闭时出现的异常会作为其抑制异常记录
 */
@PublishedApi
@SinceKotlin("1.2")
internal fun AutoCloseable?.closeResource(cause: Throwable?)
{
    // A null cause means the body finished normally, so any exception from close() propagates to
    // the caller as the primary failure. With a non-null cause, a close failure is attached to it
    // with addSuppressed, so the body's exception is the one rethrown and neither is lost.
    when
    {
        // 当前没有发生异常
        cause == null ->
        {
            // 关闭当前资源
            this?.close()    // 尝试关闭可自动关闭的资源，如果资源为null，则什么也不做            
        }
        // 发生异常
        else ->
        {
            // 尝试安全执行
            try
            {
                // 关闭当前资源                
                this?.close() // 尝试关闭可自动关闭的资源，如果资源为null，则什么也不做            
            }
            // 捕获关闭过程中发生的异常，避免异常处理过程中再次抛出异常
            catch (closeException: Throwable)
            {
                // 将当前关闭时捕获的异常作为原始异常的抑制异常处理，确保原始异常不会丢失            
                cause.addSuppressed(closeException)// 将关闭时捕获的异常添加为原始异常的抑制异常
            }
        }
    }
}

/**
 * 尝试使用可自动关闭的资源执行操作，并确保资源在操作完成后被关闭
 *
 * @param block 一个在资源上执行的操作，其返回值作为本函数的结果
 */
@InlineOnly
@SinceKotlin("1.2")
public inline fun <T : AutoCloseable, R> T.useResource(block: (T) -> R): R
{
    // 外层 try 将内层抛出的异常原样向上抛出
    var exception: Throwable? = null // 记录 block 抛出的异常，供关闭资源时使用
    // The inner catch records the body's exception before rethrowing, which lets the finally block
    // pass it to closeResource. Without that record a close failure would replace the body's
    // exception instead of being suppressed onto it. The outer catch only rethrows whatever it
    // receives. The resource is closed exactly once on every path, including the normal return.
    try
    {
        // 内层 try 只捕获 block 执行时的异常，不处理关闭时的异常
        try
        {
            // 执行块内容，如果块内容抛出异常，则跳出try块，捕获异常
            return block(this)  // 执行传递进来的块，并将当前资源作为参数            
        }
        // 捕获块执行时的异常，确保异常向上抛出以触发finally块
        catch (block_exception: Throwable)
        {
            // 将块执行过程中的异常保存到异常变量中            
            exception = block_exception // 保存块执行时发生的异常
            // 重新抛出异常，由 finally 处理资源关闭逻辑            
            throw block_exception // 向上抛出异常，以在下面使用finally确保资源被正确关闭
        }
        // 通过 finally 确保资源关闭发生在异常处理流程中
        finally
        {
            // 调用扩展函数以处理资源关闭过程中可能出现的异常            
            this.closeResource(exception) // 在异常发生后，尝试关闭资源
        }
    }
    // 捕获并抛出内层抛出的异常，确保异常处理的连续性
    catch (handler_exception: Throwable)
    {
        // 抛出内层 try 块中抛出的异常        
        throw handler_exception // 抛出异常，以确保异常处理逻辑的正确执行
    }
}
