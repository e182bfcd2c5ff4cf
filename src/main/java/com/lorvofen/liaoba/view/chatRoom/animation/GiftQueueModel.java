/*
 * Buffers items in an unbounded blocking queue and hands them one at a time to an Android Handler
 * as Message.obj. Each takeValue call starts a thread that blocks in take until an item arrives.
 * clear drops the handler, empties the queue and interrupts waiting threads, and an interrupted
 * thread logs the exception and ends without a restart.
 */
package com.lorvofen.liaoba.view.chatRoom.animation;

import android.os.Handler;
import android.os.Message;

import com.gartarex.ksbk.baseprojectlib.Util.LogUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

public class GiftQueueModel<T> {

   private LinkedBlockingQueue queue;

   private Handler handler;

   /**
    * Tracks live worker threads so clear can interrupt them; each worker removes itself in the
    * finally block of take.
    */
   private final Set<Thread> workers = Collections.synchronizedSet(new HashSet<Thread>());

   public GiftQueueModel() {
      queue=new LinkedBlockingQueue();
   }

   private Runnable runnable=new Runnable() {
      @Override
      public void run() {
         take();
      }
   };

   public void offer(T t){
      queue.offer(t);
   }

   public void takeValue(){
      Thread worker = new Thread(runnable);
      workers.add(worker);
      worker.start();
   }

   public LinkedBlockingQueue getQueue() {
      return queue;
   }

   private void take(){
      try {
         T o= (T) queue.take();
         if(o!=null&&handler!=null){
            Message msg=new Message();
            msg.obj=o;
            handler.sendMessage(msg);
         }else {
            // With no handler set, the taken item is not delivered, and a new worker waits for the
            // next one.
            takeValue();
         }
      } catch (InterruptedException e) {
         LogUtil.t(e);
      } catch (NullPointerException e) {
         LogUtil.t(e);
         takeValue();
      } finally {
         workers.remove(Thread.currentThread());
      }
   }


   public Handler getHandler() {
      return handler;
   }

   public void setHandler(Handler handler) {
      this.handler = handler;
   }

   public void clear() {
      handler=null;
      queue.clear();
      synchronized (workers) {
         for (Thread worker : workers) {
            worker.interrupt();
         }
      }
   }
}
