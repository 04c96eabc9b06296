/*
 * Counts objects per class for instrumentation. Each tracked instance is recorded under its type
 * in a weakly keyed table, so the table shows both how many instances were registered and how many
 * are still reachable. ignoreInstance undoes a registration, and getInstanceCount reports the
 * reachable instances. The first registration with active tracking starts a repeating Swing timer
 * that prints, every five seconds to standard output, one line for each actively tracked type.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.Timer;

/**
 * This class is purely for instrumentation purposes!
 */
public final class DebuggingInstanceCounter
{
   /**
    * A null instance fails here with a NullPointerException from getClass().
    */
   static public void trackInstance(Object instance)
   { trackInstance(instance, instance.getClass()); }
   
  static public void trackInstance(Object instance, boolean activelyTrack)
   { trackInstance(instance, instance.getClass(), activelyTrack); }
    
  static public void trackInstance(Object instance, Class type)
  { trackInstance(instance, type, true); }
  
  /**
   * The first call for a type fixes its activelyTrack flag; later calls only decide whether the
   * timer gets started. Tracking the same instance twice raises the count to 2 but leaves a single
   * map entry.
   */
  static public void trackInstance(Object instance, Class type, 
                                   boolean activelyTrack) 
  {
    synchronized (m_TypeToInstanceCounts)
    {
      InstanceTrackingElement instanceTrackingElement = 
        m_TypeToInstanceCounts.get(type);
  
      if (instanceTrackingElement == null)
      {
        instanceTrackingElement = new InstanceTrackingElement(activelyTrack);
        m_TypeToInstanceCounts.put(type, instanceTrackingElement);
      }
  
      instanceTrackingElement.m_InstanceCount++;
      instanceTrackingElement.m_Instances.put(instance, Boolean.TRUE);
    }

    if (activelyTrack && !m_Timer.isRunning())
      m_Timer.start();
  }
  
  static public void ignoreInstance(Object instance)
  { ignoreInstance(instance, instance.getClass()); }
  
  static public void ignoreInstance(Object instance, Class type)
  {
    synchronized (m_TypeToInstanceCounts)
    {
      InstanceTrackingElement instanceTrackingElement = 
        m_TypeToInstanceCounts.get(type);

      // Decrements only when the instance was still in the map, so ignoring an untracked or
      // already collected instance leaves the count unchanged.
      if (instanceTrackingElement != null &&
          Boolean.TRUE.equals(instanceTrackingElement.m_Instances.remove(instance)))
      {
        instanceTrackingElement.m_InstanceCount--;
      }
    }
  }

  /**
   * Returns the uncollected instances rather than m_InstanceCount. After tracking 3 instances,
   * ignoring 1 and having one collected, this returns 1 while the count is 2.
   */
  static public int getInstanceCount(Class type)
  {
    InstanceTrackingElement instanceTrackingElement;
    
    synchronized (m_TypeToInstanceCounts)
    {
      instanceTrackingElement = m_TypeToInstanceCounts.get(type);
      return (instanceTrackingElement != null 
              ? instanceTrackingElement.m_Instances.size() : 0);
    }
  }
  
  static private final class InstanceTrackingElement
  {
    public InstanceTrackingElement(boolean activelyTrack)
    { m_ActivelyTrack = activelyTrack; }
    
    /**
     * Registrations minus successful ignores; garbage collection does not lower it.
     */
    public int m_InstanceCount;
    public final boolean m_ActivelyTrack;

    public final WeakHashMap<Object, Boolean> m_Instances = 
      new WeakHashMap<Object, Boolean>();
  }
  
  private DebuggingInstanceCounter()
  { }

  /**
   * Weak keys let a type's entry disappear once its Class is unreachable. Every access, including
   * the timer report, synchronizes on this map.
   */
  final static private WeakHashMap<Class, InstanceTrackingElement> 
    m_TypeToInstanceCounts = new WeakHashMap<Class, InstanceTrackingElement>();

  final static private int TIMER_DELAY = 5000;
      
  /**
   * Declared before m_Timer so that it is already assigned when the timer is constructed during
   * static initialization.
   */
  static private ActionListener m_ActionListener = new ActionListener()
  {
    public void actionPerformed(ActionEvent e)
    {
      System.out.println("**** DebuggingInstanceCounter Report ****");
      
      synchronized (m_TypeToInstanceCounts)
      {
        for (Map.Entry<Class, InstanceTrackingElement> entry : 
             m_TypeToInstanceCounts.entrySet())
        {
          InstanceTrackingElement instanceTrackingElement =
            entry.getValue();
          
          if (instanceTrackingElement.m_ActivelyTrack)
          {
            System.out.println("    " + entry.getKey() + " allocated " + 
                               instanceTrackingElement.m_InstanceCount + ", " +
                               instanceTrackingElement.m_Instances.size() +
                               " still not collected");
          }
        }
      }
    }
  };
  
  final static private Timer m_Timer = new Timer(TIMER_DELAY, m_ActionListener);

  static
  {
    m_Timer.setRepeats(true);
  }
}
