/*
 * Returns one shared frame object for the requested protocol type. A single static instance is
 * cached, and it is replaced whenever the requested type maps to a different class, so callers
 * always get an object of the matching class.
 */
package com.solbevio.btlib.protocal;

import com.solbevio.btlib.util.CsBtUtil_v11;

public class straightFrameFactory
{
    private static iStraightFrame instance;
    
    private straightFrameFactory()
    {
        
    }
    
    public static iStraightFrame getInstance(CsBtUtil_v11.Protocal_Type type)
    {
        
        switch (type)
        {
            case OKOK:
                // Either branch builds the same class. The cached object is reused only when it
                // already has that class, so alternating OKOK and ALIBABA calls builds a new
                // object every time.
                if(instance==null)
                {
                    instance=new solbevioStraightFrame();
                }else if(!(instance instanceof solbevioStraightFrame))
                {
                    instance=new solbevioStraightFrame();
                }
                break;
            case OKOKCloud:
                if(instance==null)
                {
                    instance=new okCloudStraightFrame();
                }else if(!(instance instanceof okCloudStraightFrame))
                {
                    instance=new okCloudStraightFrame();
                }
                break;
            case ALIBABA:
                if(instance==null)
                {
                    instance=new aliStraightFrame();
                }else if(!(instance instanceof aliStraightFrame))
                {
                    instance=new aliStraightFrame();
                }
                break;
        }
        // A type with no case returns the cached object unchanged, which may be null. A null type
        // throws NullPointerException at the switch.
        return instance;
    }
}
