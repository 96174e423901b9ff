package com.ixvinix.user.hair_salon;

/**
 * One saved men's row: date, Ypiresies, Metapolisi and the id, as ManList reads them.
 */
public class ManClass {
    /**
     * Amounts are kept as text for display. id stays text, the form Database.delete takes.
     */
    private String imeromonia, ipiresies, metapolisi, id;

    public ManClass(String imeromonia, String ipiresies, String metapolisi, String id) {
        this.imeromonia = imeromonia;
        this.ipiresies = ipiresies;
        this.metapolisi = metapolisi;
        this.id = id;
    }

    public String getImeromonia() { return imeromonia; }

    public String getIpiresies() { return ipiresies; }

    public String getMetapolisi() { return metapolisi; }

    public String getId() { return id; }
}
