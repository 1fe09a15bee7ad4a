package com.cylaren.supplications.db;

/**
 * Entity for the app's product row; status 0 is the free version.
 */
public class Product {

    private Long id;
    private Integer status;

    public Product(Long id, Integer status) {
        this.id = id;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
