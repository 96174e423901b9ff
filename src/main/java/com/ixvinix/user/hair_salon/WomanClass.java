package com.ixvinix.user.hair_salon;

/**
 * One saved women's row: date, Kourema, Xtenisma, Bafi, Metapolisi and the id, as WomanList
 * reads them.
 */
public class WomanClass {
    private String imeromonia, kourema, xtenisma, bafi, metapolisi, id;

    public WomanClass(String imeromonia, String kourema, String xtenisma, String bafi, String metapolisi, String id) {
        this.imeromonia = imeromonia;
        this.kourema = kourema;
        this.xtenisma = xtenisma;
        this.bafi = bafi;
        this.metapolisi = metapolisi;
        this.id = id;
    }

    public String getImeromonia() { return imeromonia; }

    public String getKourema() { return kourema; }

    public String getXtenisma() { return xtenisma; }

    public String getBafi() { return bafi; }

    public String getMetapolisi() { return metapolisi; }

    public String getId() { return id; }
}
