/*
 * Defines lookups of gridded values at a latitude and longitude. Each lookup writes into a result
 * holder the caller supplies instead of returning a new object, so the caller can reuse one holder
 * across many queries. Every lookup has a form with a fileIndex and one without. UVWResult
 * receives three float components and RawGreenResult a single raw byte, each with a validity flag.
 * The tile also reports its ParameterType and inherits the mask methods of IDomainMask.
 */
package com.galtevia.data.maps;

import com.galtevia.data.ParameterType;

public interface IDataTile extends IDomainMask
{
    void getMaxUVWValue(double latitude, double longitude, UVWResult out);
    
    void getNearestRawGValue(double latitude, double longitude, int fileIndex, RawGreenResult out);
    
    void getNearestRawGValue(double latitude, double longitude, RawGreenResult out);
    
    ParameterType getParameterType();
    
    void getUVWValue(double latitude, double longitude, int fileIndex, UVWResult out);
    
    void getUVWValue(double latitude, double longitude, UVWResult out);
    
    /**
     * A fresh holder starts with isValid false and gValue 0, so check isValid before trusting the
     * byte.
     */
    public static final class RawGreenResult
    {
        private boolean isValid;
        private byte gValue;
        
        public final byte getGValue() {
            return this.gValue;
        }
        
        public final boolean isValid() {
            return this.isValid;
        }
        
        public final void setGValue(final byte gValue) {
            this.gValue = gValue;
        }
        
        public final void setValid(final boolean isValid) {
            this.isValid = isValid;
        }
    }
    
    /**
     * A new holder starts with isValid false and all three components 0. A holder reused across
     * calls keeps its earlier values until a setter overwrites them.
     */
    public static final class UVWResult
    {
        private boolean isValid;
        private float u;
        private float v;
        private float w;
        
        public final float getU() {
            return this.u;
        }
        
        public final float getV() {
            return this.v;
        }
        
        public final float getW() {
            return this.w;
        }
        
        public final boolean isValid() {
            return this.isValid;
        }
        
        public final void setU(final float u) {
            this.u = u;
        }
        
        public final void setV(final float v) {
            this.v = v;
        }
        
        public final void setValid(final boolean isValid) {
            this.isValid = isValid;
        }
     
        public final void setW(final float w) {
            this.w = w;
        }
    }
}
