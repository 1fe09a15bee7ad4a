package com.cylaren.supplications.db;

/**
 * Entity for a main menu row, the parent of SUBMENU rows.
 */
public class MAINMENU {

    private Long id;
    private String name;

    public MAINMENU(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
