/*
 * Replacement for the app's backend servers, which can't be had: the company store's endpoints
 * (the store's base URLs https://store.example/rest/ and https://shop.example/rest/, so paths
 * /rest/V1/...) of the replacement server (tech.lorririx.server.StubServer): the company's store,
 * banners, categories, products with options and stock, each user's cart, delivery addresses,
 * shipping, coupons and orders. Orders are paid with the user's points: the balance of the
 * company's store wallets kept by WalletModule, which records each charge. Product images are
 * served at /media/<file>. Seeded from the "store" key of the seed file.
 */
package tech.lorririx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * A user has one active cart per store; placing an order closes it (the next read opens a new,
 * empty one). A cart line is a product with its chosen option values; its delivery (checkout type
 * and address) is set at the shipping step. Totals: subtotal = sum of the lines' final prices
 * (special price when there is one) times quantities; the coupon takes off its amount (at most the
 * subtotal); each delivered line adds its checkout type's fee and, for delivery to any address,
 * insurance of the seed's rate on the line. The points are the current balance of the company's
 * wallets of spending type "store"; an order they don't cover is refused unless it buys the credits
 * needed.
 */
public final class StoreModule implements Router.Module {
    private static final String P = "/rest/V1";
    private static final String MEDIA = "https://store.example/media/";
    private static final DateTimeFormatter ORDER_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** address_id of the checkout types without an address. */
    private static final Map<String, Integer> FIXED_ADDRESS = Map.of("office-delivery", -1, "virtual-email", -2, "virtual-sms", -3);

    private static final class Cart {
        final int id;
        final String userId;
        final String storeId;
        final List<JsonObject> lines = new ArrayList<>(); // {item_id, sku, qty, options [{option_id, option_value}], shipping}
        String coupon;

        Cart(int id, String userId, String storeId) {
            this.id = id;
            this.userId = userId;
            this.storeId = storeId;
        }
    }

    /** The amounts of a cart. */
    private static final class Totals {
        BigDecimal subtotal = BigDecimal.ZERO, discount = BigDecimal.ZERO, delivery = BigDecimal.ZERO,
                insurance = BigDecimal.ZERO;

        BigDecimal total() {
            return subtotal.subtract(discount).add(delivery).add(insurance);
        }
    }

    private State state;
    private JsonObject seed;
    private final Map<String, Integer> stock = new LinkedHashMap<>(); // sku -> quantity left
    private final Map<String, List<JsonObject>> addresses = new LinkedHashMap<>(); // userId -> addresses
    private final List<Cart> carts = new ArrayList<>(); // active carts
    private final List<JsonObject> orders = new ArrayList<>();
    private int nextCart = 7001, nextItem = 9001, nextAddress = 3001, nextOrder;

    @Override
    public void register(Router r, State state) {
        this.state = state;
        seed = Json.obj(state.seed, "store");
        if (seed == null) throw new IllegalStateException("seed: no \"store\" key");
        for (JsonObject p : list("products")) stock.put(Json.str(p, "sku"), p.get("stock").getAsInt());
        for (JsonObject c : list("customers")) {
            List<JsonObject> saved = new ArrayList<>();
            for (JsonElement a : Json.arr(c, "addresses")) saved.add(a.getAsJsonObject().deepCopy());
            addresses.put(Json.str(c, "user_id"), saved);
        }
        nextOrder = seed.get("first_order_no").getAsInt();
        r.get(P + "/companies/stores", this::stores);
        r.get(P + "/banners", this::banners);
        r.get(P + "/categories", this::categories);
        r.get(P + "/store-products/{storeId}", this::productList);
        r.get(P + "/products/{sku}", this::productDetail);
        r.get(P + "/cart/{customerId}/{storeId}", this::getCart);
        r.get(P + "/cart-count/{customerId}/{storeId}", this::cartCount);
        r.post(P + "/cart-item/{storeId}", this::addItem);
        r.put(P + "/cart-item/{storeId}", this::updateItem);
        r.delete(P + "/cart/{cartId}/cart-item/{itemId}/{storeId}", this::removeItem);
        r.post(P + "/customers/address/{customerId}", this::addAddress);
        r.post(P + "/cart/{cartId}/{storeId}/shipping", this::shipping);
        r.put(P + "/cart/{cartId}/{storeId}/coupons/{code}", this::coupon);
        r.put(P + "/cart/{cartId}/{storeId}/order", this::placeOrder);
        r.get("/media/{file}", this::media);
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(seed, key)) out.add(e.getAsJsonObject());
        return out;
    }

    // ---- what tests read ----

    /** The user's orders, oldest first. */
    public synchronized List<JsonObject> orders(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) if (userId.equals(Json.str(o, "user_id"))) out.add(o.deepCopy());
        return out;
    }

    /** The user's active cart in a store as the app reads it (with its subtotal and total), or null. */
    public synchronized JsonObject cart(String userId, String storeId) {
        for (Cart c : carts) if (c.userId.equals(userId) && c.storeId.equals(storeId)) return cartJson(c);
        return null;
    }

    /** The quantity of a product left in stock. */
    public synchronized int stock(String sku) {
        return stock.get(sku);
    }

    // ---- checks ----

    private static String companyOf(Tokens.Token tok) {
        return tok.companyId;
    }

    /** A store of the signed-in user's company: 404 otherwise. */
    private JsonObject store(Tokens.Token tok, String storeId) {
        for (JsonObject s : list("stores")) {
            if (Objects.equals(storeId, Json.str(s, "store_id")) && Objects.equals(companyOf(tok), Json.str(s, "company_id"))) return s;
        }
        throw ApiError.notFound("storeViewPublicId", "No store " + storeId + ".");
    }

    /** The signed-in user's active cart with that id: 404 otherwise. */
    private Cart cartById(Tokens.Token tok, String cartId) {
        for (Cart c : carts) if (String.valueOf(c.id).equals(cartId) && c.userId.equals(tok.userId)) return c;
        throw ApiError.notFound("cartId", "No cart " + cartId + ".");
    }

    private Cart activeCart(String userId, String storeId) {
        for (Cart c : carts) if (c.userId.equals(userId) && c.storeId.equals(storeId)) return c;
        Cart c = new Cart(nextCart++, userId, storeId);
        carts.add(c);
        return c;
    }

    private JsonObject product(String sku) {
        for (JsonObject p : list("products")) if (Objects.equals(sku, Json.str(p, "sku"))) return p;
        return null;
    }

    /** A product that is on sale (enabled): 404 otherwise. */
    private JsonObject saleable(String sku) {
        JsonObject p = product(sku);
        if (p == null || p.get("status").getAsInt() != 1) throw ApiError.notFound("sku", "The product " + sku + " doesn't exist.");
        return p;
    }

    private static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    private static String points(BigDecimal v) {
        return String.format(Locale.US, "%,.2f", v);
    }

    /** The price a line is charged at: the special price when there is one. */
    private static BigDecimal finalPrice(JsonObject p) {
        JsonElement special = p.get("special_price");
        return (special != null && !special.isJsonNull() ? special : p.get("price")).getAsBigDecimal();
    }

    private static boolean canDeliver(JsonObject p, String checkoutType) {
        for (JsonElement t : Json.arr(p, "checkout_types")) if (t.getAsString().equals(checkoutType)) return true;
        return false;
    }

    /** How many of the product the cart holds (all its option choices). */
    private static int inCart(Cart c, String sku, JsonObject except) {
        int n = 0;
        for (JsonObject l : c.lines) if (l != except && sku.equals(Json.str(l, "sku"))) n += l.get("qty").getAsInt();
        return n;
    }

    /** 400 unless the quantity is at least one and in stock (with what the cart holds besides). */
    private void checkStock(JsonObject p, int qty, int besides) {
        if (qty < 1) throw ApiError.badRequest("qty", "The quantity must be at least 1.");
        int left = stock.get(Json.str(p, "sku"));
        if (qty + besides > left) {
            throw ApiError.badRequest("qty", left == 0 ? Json.str(p, "name") + " is out of stock."
                    : "Only " + left + " of " + Json.str(p, "name") + " are left in stock.");
        }
    }

    // ---- the store, its banners and categories ----

    /** CompanyStoreApi: ?company_id -> ResultList of the company's stores (core store.Store). */
    private synchronized void stores(Exchange ex) throws Exception {
        Tokens.Token tok = ex.authUser();
        String companyId = ex.requireQuery("company_id");
        if (!companyId.equals(companyOf(tok))) throw ApiError.forbidden("The access token belongs to another company.");
        JsonArray out = new JsonArray();
        for (JsonObject s : list("stores")) {
            if (!companyId.equals(Json.str(s, "company_id"))) continue;
            JsonObject o = s.deepCopy();
            o.remove("company_id");
            out.add(o);
        }
        ex.ok(Json.resultList(out));
    }

    /** StoreBannerApi: the banners of the user's company's store, in order [{url, type}]. */
    private synchronized void banners(Exchange ex) throws Exception {
        Tokens.Token tok = ex.authUser();
        JsonArray out = new JsonArray();
        for (JsonObject b : list("banners")) {
            if (!Objects.equals(companyOf(tok), Json.str(b, "company_id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("url", MEDIA + Json.str(b, "image"));
            o.add("type", b.get("type"));
            out.add(o);
        }
        ex.ok(out);
    }

    /**
     * StoreCategoryApi: ?rootCategoryId (default 2) &depth -> [the category with its subtree]
     * (core category.Category: parent_id, level, position, product_count, children_data).
     */
    private synchronized void categories(Exchange ex) throws Exception {
        ex.authUser();
        int rootId = ex.queryInt("rootCategoryId", 2);
        int depth = ex.queryInt("depth", Integer.MAX_VALUE);
        JsonObject root = findCategory(Json.obj(seed, "categories"), rootId, 1, 1);
        if (root == null) throw ApiError.notFound("rootCategoryId", "No category " + rootId + ".");
        ex.ok(Json.array(tree(root, depth)));
    }

    /** The seed node with that id, with its parent_id and level filled in. */
    private JsonObject findCategory(JsonObject node, int id, int parentId, int level) {
        if (node.get("id").getAsInt() == id) {
            JsonObject o = node.deepCopy();
            o.addProperty("parent_id", parentId);
            o.addProperty("level", level);
            return o;
        }
        for (JsonElement c : Json.arr(node, "children")) {
            JsonObject found = findCategory(c.getAsJsonObject(), id, node.get("id").getAsInt(), level + 1);
            if (found != null) return found;
        }
        return null;
    }

    private JsonObject tree(JsonObject node, int depth) {
        int id = node.get("id").getAsInt(), level = node.get("level").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("parent_id", node.get("parent_id"));
        o.add("name", node.get("name"));
        o.addProperty("is_active", true);
        o.add("position", node.has("position") ? node.get("position") : new JsonPrimitive(0));
        o.addProperty("level", level);
        int count = 0;
        for (JsonObject p : list("products")) if (visible(p) && inCategory(p, String.valueOf(id))) count++;
        o.addProperty("product_count", count);
        JsonArray children = new JsonArray();
        int position = 0;
        if (depth > 0) {
            for (JsonElement c : Json.arr(node, "children")) {
                JsonObject child = c.getAsJsonObject().deepCopy();
                child.addProperty("parent_id", id);
                child.addProperty("level", level + 1);
                child.addProperty("position", ++position);
                children.add(tree(child, depth - 1));
            }
        }
        o.add("children_data", children);
        return o;
    }

    private static boolean visible(JsonObject p) {
        return p.get("visibility").getAsInt() == 4 && p.get("status").getAsInt() == 1;
    }

    private static boolean inCategory(JsonObject p, String categoryIds) {
        for (String id : categoryIds.split(",")) {
            for (JsonElement c : Json.arr(p, "category_ids")) if (c.getAsString().equals(id.trim())) return true;
        }
        return false;
    }

    // ---- products ----

    /** custom_attributes of a product: thumbnail, image, brand, short and meta description, special_price (text). */
    private static JsonArray attributes(JsonObject p) {
        JsonArray a = new JsonArray();
        attribute(a, "thumbnail", new JsonPrimitive(MEDIA + Json.str(p, "image")));
        attribute(a, "image", new JsonPrimitive(MEDIA + Json.str(p, "image")));
        attribute(a, "brand", p.get("brand"));
        attribute(a, "short_description", p.get("short_description"));
        attribute(a, "meta_description", p.get("description"));
        JsonElement special = p.get("special_price");
        if (special != null && !special.isJsonNull()) {
            attribute(a, "special_price", new JsonPrimitive(money(special.getAsBigDecimal()).toPlainString()));
        }
        return a;
    }

    private static void attribute(JsonArray a, String code, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("attribute_code", code);
        o.add("value", value);
        a.add(o);
    }

    private static JsonObject listItem(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "sku", "name", "price", "visibility", "type_id", "status"}) o.add(k, p.get(k));
        o.addProperty("attribute_set_id", 4);
        o.add("custom_attributes", attributes(p));
        return o;
    }

    /**
     * StoreProductApi.getStoreProducts: filters of filter group 0 (field, value, conditionType "eq"
     * or "in"; fields visibility, status, category_id), one sort order (name, brand or the final
     * price; ASC or DESC; by name without one), pageSize and currentPage (from 1) ->
     * {items, total_count, search_criteria}. A page past the end has no items.
     */
    private synchronized void productList(Exchange ex) throws Exception {
        store(ex.authUser(), ex.var("storeId"));
        String f = "searchCriteria[filter_groups][0][filters][";
        List<JsonObject> found = new ArrayList<>();
        JsonArray filters = new JsonArray();
        for (JsonObject p : list("products")) found.add(p);
        for (int i = 0; i < 10; i++) {
            String field = ex.query(f + i + "][field]");
            if (field == null) continue;
            String value = ex.requireQuery(f + i + "][value]");
            String condition = ex.query(f + i + "][conditionType]");
            String cond = condition == null ? "eq" : condition;
            if (!cond.equals("eq") && !cond.equals("in")) throw ApiError.badRequest("conditionType", "Unknown condition " + cond + ".");
            switch (field) {
                case "visibility":
                case "status":
                    found.removeIf(p -> !(cond.equals("in") ? List.of(value.split(",")) : List.of(value))
                            .contains(p.get(field).getAsString()));
                    break;
                case "category_id":
                    found.removeIf(p -> !inCategory(p, cond.equals("in") ? value : value.split(",")[0]));
                    break;
                default:
                    throw ApiError.badRequest("field", "Products can't be filtered by " + field + ".");
            }
            JsonObject o = new JsonObject();
            o.addProperty("field", field);
            o.addProperty("value", value);
            o.addProperty("condition_type", cond);
            filters.add(o);
        }
        String sortField = ex.query("searchCriteria[sortOrders][0][field]");
        String direction = ex.query("searchCriteria[sortOrders][0][direction]");
        Comparator<JsonObject> byName = Comparator.comparing((JsonObject p) -> Json.str(p, "name").toLowerCase(Locale.ROOT));
        Comparator<JsonObject> order;
        switch (sortField == null ? "name" : sortField) {
            case "name": order = byName; break;
            case "brand": order = Comparator.comparing((JsonObject p) -> Json.str(p, "brand").toLowerCase(Locale.ROOT)).thenComparing(byName); break;
            case "price": order = Comparator.comparing(StoreModule::finalPrice).thenComparing(byName); break;
            default: throw ApiError.badRequest("sortOrders", "Products can't be sorted by " + sortField + ".");
        }
        if ("DESC".equalsIgnoreCase(direction)) order = order.reversed();
        else if (direction != null && !"ASC".equalsIgnoreCase(direction)) throw ApiError.badRequest("direction", "Unknown direction " + direction + ".");
        found.sort(order);
        int pageSize = ex.queryInt("searchCriteria[pageSize]", 20), page = ex.queryInt("searchCriteria[currentPage]", 1);
        if (pageSize < 1 || page < 1) throw ApiError.badRequest("currentPage", "pageSize and currentPage must be at least 1.");
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), (long) page * pageSize); i++) items.add(listItem(found.get(i)));
        JsonObject criteria = new JsonObject();
        JsonObject group = new JsonObject();
        group.add("filters", filters);
        criteria.add("filter_groups", Json.array(group));
        JsonArray sorts = new JsonArray();
        if (sortField != null) {
            JsonObject s = new JsonObject();
            s.addProperty("field", sortField);
            s.addProperty("direction", direction == null ? "ASC" : direction.toUpperCase(Locale.ROOT));
            sorts.add(s);
        }
        criteria.add("sort_orders", sorts);
        criteria.addProperty("page_size", pageSize);
        criteria.addProperty("current_page", page);
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("total_count", found.size());
        o.add("search_criteria", criteria);
        ex.ok(o);
    }

    /**
     * StoreProductApi.getProduct: the product with its custom attributes and, under
     * extension_attributes, its configurable options and its stock.
     */
    private synchronized void productDetail(Exchange ex) throws Exception {
        ex.authUser();
        JsonObject p = saleable(ex.var("sku"));
        JsonObject o = listItem(p);
        o.addProperty("weight", 1);
        JsonObject ext = new JsonObject();
        JsonArray options = new JsonArray();
        int position = 0;
        for (JsonObject opt : options(p)) {
            JsonObject c = new JsonObject();
            c.add("id", opt.get("id"));
            c.addProperty("attribute_id", String.valueOf(opt.get("id").getAsInt() + 90));
            c.add("label", opt.get("label"));
            c.addProperty("position", position++);
            c.add("product_id", p.get("id"));
            JsonArray values = new JsonArray();
            int index = 0;
            for (JsonElement v : Json.arr(opt, "values")) {
                JsonObject value = new JsonObject();
                value.addProperty("title", v.getAsString());
                value.addProperty("option_type_id", opt.get("id").getAsInt() * 100 + index);
                value.addProperty("sort_order", index++);
                values.add(value);
            }
            c.add("values", values);
            options.add(c);
        }
        ext.add("configurable_product_options", options);
        JsonObject stockItem = new JsonObject();
        int left = stock.get(Json.str(p, "sku"));
        stockItem.addProperty("qty", left);
        stockItem.addProperty("is_in_stock", left > 0);
        stockItem.add("product_id", p.get("id"));
        ext.add("stock_item", stockItem);
        o.add("extension_attributes", ext);
        ex.ok(o);
    }

    private static List<JsonObject> options(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(p, "options")) out.add(e.getAsJsonObject());
        return out;
    }

    /** The chosen options of an added item, checked against the product's: one valid value for each. */
    private static JsonArray chosenOptions(JsonObject p, JsonObject cartItem) {
        JsonArray sent = Json.arr(Json.obj(Json.obj(cartItem, "product_option"), "extension_attributes"), "configurable_item_options");
        JsonArray out = new JsonArray();
        for (JsonObject opt : options(p)) {
            String id = Json.str(opt, "id"), value = null;
            for (JsonElement e : sent) {
                if (e.isJsonObject() && id.equals(Json.str(e.getAsJsonObject(), "option_id"))) value = Json.str(e.getAsJsonObject(), "option_value");
            }
            if (value == null) throw ApiError.badRequest("configurable_item_options", "Please choose a " + Json.str(opt, "label") + ".");
            boolean known = false;
            for (JsonElement v : Json.arr(opt, "values")) known |= v.getAsString().equals(value);
            if (!known) throw ApiError.badRequest("configurable_item_options", value + " is not a " + Json.str(opt, "label") + " of " + Json.str(p, "name") + ".");
            JsonObject o = new JsonObject();
            o.addProperty("option_id", id);
            o.addProperty("option_value", value);
            o.add("label", opt.get("label"));
            out.add(o);
        }
        return out;
    }

    // ---- carts ----

    /** A cart line as the app reads it (store model CartItem). */
    private JsonObject itemJson(Cart c, JsonObject line) {
        JsonObject p = product(Json.str(line, "sku"));
        JsonObject o = new JsonObject();
        o.add("item_id", line.get("item_id"));
        o.add("sku", line.get("sku"));
        o.add("qty", line.get("qty"));
        o.addProperty("name", Json.str(p, "name"));
        o.addProperty("price", finalPrice(p));
        o.add("product_type", p.get("type_id"));
        o.add("product_id", p.get("id"));
        o.addProperty("quote_id", String.valueOf(c.id));
        o.add("category_ids", p.get("category_ids"));
        o.add("checkout_types", p.get("checkout_types"));
        o.addProperty("thumbnail", MEDIA + Json.str(p, "image"));
        // the chosen options describe the line, e.g. "Size: M, Colour: Navy"
        JsonArray chosen = line.getAsJsonArray("options");
        List<String> parts = new ArrayList<>();
        for (JsonElement e : chosen) parts.add(Json.str(e.getAsJsonObject(), "label") + ": " + Json.str(e.getAsJsonObject(), "option_value"));
        o.addProperty("short_description", parts.isEmpty() ? Json.str(p, "short_description") : String.join(", ", parts));
        JsonObject ext = new JsonObject();
        JsonArray items = new JsonArray();
        for (JsonElement e : chosen) {
            JsonObject i = new JsonObject();
            i.add("option_id", e.getAsJsonObject().get("option_id"));
            i.add("option_value", e.getAsJsonObject().get("option_value"));
            items.add(i);
        }
        ext.add("configurable_item_options", items);
        JsonObject option = new JsonObject();
        option.add("extension_attributes", ext);
        o.add("product_option", option);
        return o;
    }

    private JsonObject customer(String userId) {
        JsonObject data = state.userData(userId);
        JsonObject o = new JsonObject();
        o.add("email", data.get("username"));
        o.add("firstname", data.get("first_name"));
        o.add("lastname", data.get("last_name"));
        JsonArray saved = new JsonArray();
        for (JsonObject a : addresses.getOrDefault(userId, List.of())) saved.add(a.deepCopy());
        o.add("addresses", saved);
        return o;
    }

    private JsonObject cartJson(Cart c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("is_active", true);
        o.addProperty("is_virtual", false);
        JsonArray items = new JsonArray();
        int qty = 0;
        for (JsonObject l : c.lines) {
            items.add(itemJson(c, l));
            qty += l.get("qty").getAsInt();
        }
        o.add("items", items);
        o.addProperty("items_count", c.lines.size());
        o.addProperty("items_qty", qty);
        o.add("customer", customer(c.userId));
        Totals t = totals(c);
        o.addProperty("coupon_code", c.coupon);
        o.addProperty("subtotal", money(t.subtotal));
        o.addProperty("discount_amount", money(t.discount));
        o.addProperty("grand_total", money(t.subtotal.subtract(t.discount)));
        return o;
    }

    private JsonObject coupon(String code) {
        for (JsonObject c : list("coupons")) if (Json.str(c, "code").equalsIgnoreCase(code)) return c;
        return null;
    }

    private Totals totals(Cart c) {
        Totals t = new Totals();
        JsonObject fees = Json.obj(Json.obj(seed, "checkout"), "fees");
        BigDecimal rate = Json.obj(seed, "checkout").get("insurance_rate").getAsBigDecimal();
        for (JsonObject l : c.lines) {
            BigDecimal line = finalPrice(product(Json.str(l, "sku"))).multiply(l.get("qty").getAsBigDecimal());
            t.subtotal = t.subtotal.add(line);
            JsonObject shipping = Json.obj(l, "shipping");
            if (shipping != null) {
                String type = Json.str(shipping, "checkout_type");
                t.delivery = t.delivery.add(fees.get(type).getAsBigDecimal());
                if (type.equals("any-address-delivery")) t.insurance = t.insurance.add(money(line.multiply(rate)));
            }
        }
        JsonObject coupon = c.coupon == null ? null : coupon(c.coupon);
        if (coupon != null) t.discount = coupon.get("discount_amount").getAsBigDecimal().min(t.subtotal);
        return t;
    }

    /** StoreCartApi.getCart: the user's active cart in the store (a new empty one when there is none). */
    private synchronized void getCart(Exchange ex) throws Exception {
        Tokens.Token tok = ex.authUser(ex.var("customerId"));
        store(tok, ex.var("storeId"));
        ex.ok(cartJson(activeCart(tok.userId, ex.var("storeId"))));
    }

    /** StoreCartApi.getCartCount: how many items (the sum of the quantities) the active cart holds. */
    private synchronized void cartCount(Exchange ex) throws Exception {
        Tokens.Token tok = ex.authUser(ex.var("customerId"));
        store(tok, ex.var("storeId"));
        int n = 0;
        for (JsonObject l : activeCart(tok.userId, ex.var("storeId")).lines) n += l.get("qty").getAsInt();
        ex.ok(new JsonPrimitive(n));
    }

    private Cart cartOf(Exchange ex, Tokens.Token tok, JsonObject cartItem) {
        store(tok, ex.var("storeId"));
        Cart c = cartById(tok, Json.str(cartItem, "quote_id"));
        if (!c.storeId.equals(ex.var("storeId"))) throw ApiError.notFound("quote_id", "No cart " + c.id + " in this store.");
        return c;
    }

    /**
     * StoreCartApi.addCart {cartItem {qty, quote_id, sku, product_option}}: adds the quantity with
     * the chosen options (one for each of the product's options), to the line of the same product
     * and options if there is one; 400 beyond the stock.
     */
    private synchronized void addItem(Exchange ex) throws Exception {
        Tokens.Token tok = ex.authUser();
        JsonObject item = Json.obj(ex.params(), "cartItem");
        if (item == null) throw ApiError.badRequest("cartItem", "cartItem is required.");
        Cart c = cartOf(ex, tok, item);
        JsonObject p = saleable(Json.str(item, "sku"));
        int qty = item.has("qty") ? item.get("qty").getAsInt() : 1;
        JsonArray chosen = chosenOptions(p, item);
        checkStock(p, qty, inCart(c, Json.str(p, "sku"), null));
        JsonObject line = null;
        for (JsonObject l : c.lines) {
            if (Json.str(p, "sku").equals(Json.str(l, "sku")) && chosen.equals(l.get("options"))) line = l;
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("item_id", nextItem++);
            line.add("sku", p.get("sku"));
            line.addProperty("qty", 0);
            line.add("options", chosen);
            c.lines.add(line);
        }
        line.addProperty("qty", line.get("qty").getAsInt() + qty);
        ex.ok(itemJson(c, line));
    }

    private static JsonObject line(Cart c, String itemId) {
        for (JsonObject l : c.lines) if (Json.str(l, "item_id").equals(itemId)) return l;
        throw ApiError.notFound("item_id", "No item " + itemId + " in cart " + c.id + ".");
    }

    /** StoreCartApi.updateCartItem {cartItem {item_id, qty, quote_id}}: sets the line's quantity; 400 beyond the stock. */
    private synchronized void updateItem(Exchange ex) throws Exception {
        Tokens.Token tok = ex.authUser();
        JsonObject item = Json.obj(ex.params(), "cartItem");
        if (item == null) throw ApiError.badRequest("cartItem", "cartItem is required.");
        Cart c = cartOf(ex, tok, item);
        JsonObject l = line(c, Json.str(item, "item_id"));
        if (!item.has("qty")) throw ApiError.badRequest("qty", "qty is required.");
        int qty = item.get("qty").getAsInt();
        checkStock(product(Json.str(l, "sku")), qty, inCart(c, Json.str(l, "sku"), l));
        l.addProperty("qty", qty);
        ex.ok(itemJson(c, l));
    }

    /** StoreCartApi.removeCartItem: removes the line. */
    private synchronized void removeItem(Exchange ex) throws Exception {
        Tokens.Token tok = ex.authUser();
        store(tok, ex.var("storeId"));
        Cart c = cartById(tok, ex.var("cartId"));
        c.lines.remove(line(c, ex.var("itemId")));
        ex.ok(new JsonPrimitive(true));
    }

    /** StoreCartApi.updateCoupon: applies a known coupon (case aside) to a cart that reaches its minimum subtotal. */
    private synchronized void coupon(Exchange ex) throws Exception {
        Tokens.Token tok = ex.authUser();
        store(tok, ex.var("storeId"));
        Cart c = cartById(tok, ex.var("cartId"));
        String code = ex.var("code").trim();
        JsonObject coupon = coupon(code);
        if (coupon == null) throw ApiError.notFound("couponCode", "The coupon code \"" + code + "\" is not valid.");
        if (c.lines.isEmpty()) throw ApiError.badRequest("couponCode", "Add items to your cart before you use a coupon.");
        BigDecimal min = coupon.has("min_subtotal") ? coupon.get("min_subtotal").getAsBigDecimal() : BigDecimal.ZERO;
        if (totals(c).subtotal.compareTo(min) < 0) {
            throw ApiError.badRequest("couponCode", "The coupon \"" + Json.str(coupon, "code") + "\" needs a subtotal of at least " + points(min) + " points.");
        }
        c.coupon = Json.str(coupon, "code");
        ex.ok(new JsonPrimitive(true));
    }

    // ---- addresses ----

    /**
     * StoreCartApi.addAddress {city, street, postcode, telephone, state, barangay, house_details}:
     * adds a delivery address (street lines: house details, street, barangay; the state is the
     * region) -> the customer with all their addresses.
     */
    private synchronized void addAddress(Exchange ex) throws Exception {
        Tokens.Token tok = ex.authUser(ex.var("customerId"));
        String[][] fields = {{"state", "State/Province"}, {"city", "City/Municipality"}, {"barangay", "Barangay/Subdivision"},
                {"street", "Street"}, {"house_details", "House/Unit No."}, {"postcode", "ZIP code"}};
        for (String[] f : fields) if (ex.param(f[0]) == null) throw ApiError.badRequest(f[0], f[1] + " is required.");
        JsonObject a = new JsonObject();
        a.addProperty("id", nextAddress++);
        a.add("street", Json.array(new JsonPrimitive(ex.param("house_details")), new JsonPrimitive(ex.param("street")),
                new JsonPrimitive(ex.param("barangay"))));
        a.addProperty("city", ex.param("city"));
        JsonObject region = new JsonObject();
        region.addProperty("region_code", ex.param("state"));
        region.addProperty("region", ex.param("state"));
        a.add("region", region);
        a.addProperty("postcode", ex.param("postcode"));
        a.addProperty("telephone", ex.param("telephone") != null ? ex.param("telephone") : "N/A");
        a.addProperty("country_id", "PH");
        addresses.computeIfAbsent(tok.userId, k -> new ArrayList<>()).add(a);
        ex.ok(customer(tok.userId));
    }

    // ---- shipping, payment information and orders ----

    private WalletModule wallet() {
        return state.module(WalletModule.class);
    }

    /** The cart's payment information (core store.payment.PaymentInformation) for the user's points. */
    private JsonObject paymentInformation(Cart c, String companyId) {
        Totals t = totals(c);
        JsonObject fees = Json.obj(Json.obj(seed, "checkout"), "fees");
        JsonArray items = new JsonArray();
        for (JsonObject l : c.lines) {
            JsonObject p = product(Json.str(l, "sku"));
            JsonObject i = new JsonObject();
            i.add("product_name", p.get("name"));
            i.addProperty("product_description", Json.str(itemJson(c, l), "short_description"));
            i.addProperty("product_image_url", MEDIA + Json.str(p, "image"));
            i.add("quantity", l.get("qty"));
            i.addProperty("price", money(finalPrice(p).multiply(l.get("qty").getAsBigDecimal())));
            JsonObject shipping = Json.obj(l, "shipping");
            i.addProperty("delivery_fee", shipping == null ? "0.00" : money(fees.get(Json.str(shipping, "checkout_type")).getAsBigDecimal()).toPlainString());
            items.add(i);
        }
        BigDecimal total = t.total(), left = total, points = BigDecimal.ZERO;
        JsonArray charges = new JsonArray();
        for (Map.Entry<JsonObject, BigDecimal> w : wallet().balances(c.userId, companyId, "store")) {
            points = points.add(w.getValue());
            BigDecimal take = left.min(w.getValue().max(BigDecimal.ZERO));
            if (take.signum() <= 0) continue;
            JsonObject charge = new JsonObject();
            charge.addProperty("amount", money(take));
            charge.add("name", w.getKey().get("name"));
            charge.add("id", w.getKey().get("id"));
            charges.add(charge);
            left = left.subtract(take);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("sub_total", money(t.subtotal));
        o.addProperty("insurance_total", money(t.insurance));
        o.addProperty("total_amount", money(total));
        o.addProperty("current_points", money(points));
        o.add("charge_to_points", charges);
        o.addProperty("points_after_purchase", money(points.subtract(total.subtract(left))));
        o.addProperty("storm_credit_needed", money(left));
        o.add("payment_options", left.signum() > 0 ? wallet().creditPaymentOptions(companyId) : new JsonArray());
        return o;
    }

    /**
     * StoreCartApi.addShipping {shipping_info {items [{item_id, checkout_type, qty, address_id}]}}:
     * a delivery for every line, of one of its checkout types, to one of the user's addresses for
     * delivery to any address (else address_id -1 office, -2 e-mail, -3 SMS) -> [payment information].
     */
    private synchronized void shipping(Exchange ex) throws Exception {
        Tokens.Token tok = ex.authUser();
        store(tok, ex.var("storeId"));
        Cart c = cartById(tok, ex.var("cartId"));
        if (c.lines.isEmpty()) throw ApiError.badRequest("cartId", "Your cart is empty.");
        Map<JsonObject, JsonObject> chosen = new LinkedHashMap<>();
        for (JsonElement e : Json.arr(Json.obj(ex.params(), "shipping_info"), "items")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject l = line(c, Json.str(s, "item_id"));
            JsonObject p = product(Json.str(l, "sku"));
            String type = Json.str(s, "checkout_type");
            if (type == null || !canDeliver(p, type)) {
                throw ApiError.badRequest("checkout_type", Json.str(p, "name") + " can't be delivered by " + type + ".");
            }
            String addressId = Json.str(s, "address_id");
            boolean known;
            if (type.equals("any-address-delivery")) {
                known = false;
                for (JsonObject a : addresses.getOrDefault(tok.userId, List.of())) known |= Json.str(a, "id").equals(addressId);
            } else {
                known = String.valueOf(FIXED_ADDRESS.get(type)).equals(addressId);
            }
            if (!known) throw ApiError.badRequest("address_id", "Choose where " + Json.str(p, "name") + " goes.");
            JsonObject shipping = new JsonObject();
            shipping.addProperty("checkout_type", type);
            shipping.addProperty("address_id", Integer.parseInt(addressId));
            chosen.put(l, shipping);
        }
        for (JsonObject l : c.lines) {
            if (!chosen.containsKey(l)) throw ApiError.badRequest("items", "Choose a delivery for " + Json.str(product(Json.str(l, "sku")), "name") + ".");
        }
        chosen.forEach((l, s) -> l.add("shipping", s));
        ex.ok(Json.array(paymentInformation(c, tok.companyId)));
    }

    /**
     * PaymentApi.placeOrder {paymentMethod {method "wallet"}, buyCredit {amount, payment_option_code,
     * payment_option_id}}: with every line delivered and in stock, and the points (and credits
     * bought) covering the total, charges the store wallets (a transaction each), takes the stock,
     * stores the order and closes the cart -> [{order_no, order_id, date_purchased, store}]. Credits to buy must name
     * one of the credit wallet's payment options (id and code) and cover what the points don't;
     * they are bought as the wallet's buy credits buys them, with the order as reference.
     */
    private synchronized void placeOrder(Exchange ex) throws Exception {
        Tokens.Token tok = ex.authUser();
        JsonObject store = store(tok, ex.var("storeId"));
        Cart c = cartById(tok, ex.var("cartId"));
        if (!"wallet".equals(Json.str(Json.obj(ex.params(), "paymentMethod"), "method"))) {
            throw ApiError.badRequest("paymentMethod", "Orders are paid from the wallet.");
        }
        JsonObject buy = Json.obj(ex.params(), "buyCredit");
        BigDecimal credits = BigDecimal.ZERO;
        try {
            if (buy != null && Json.str(buy, "amount") != null) credits = new BigDecimal(Json.str(buy, "amount").replace(",", ""));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("amount", "amount must be a number.");
        }
        if (credits.signum() > 0) {
            boolean known = false;
            for (JsonElement o : wallet().creditPaymentOptions(tok.companyId)) {
                known |= Objects.equals(Json.str(o.getAsJsonObject(), "id"), Json.str(buy, "payment_option_id"))
                        && Objects.equals(Json.str(o.getAsJsonObject(), "code"), Json.str(buy, "payment_option_code"));
            }
            if (!known) throw ApiError.badRequest("payment_option_id", "Unknown payment option " + Json.str(buy, "payment_option_id") + ".");
        }
        if (c.lines.isEmpty()) throw ApiError.badRequest("cartId", "Your cart is empty.");
        for (JsonObject l : c.lines) {
            JsonObject p = product(Json.str(l, "sku"));
            if (Json.obj(l, "shipping") == null) throw ApiError.badRequest("items", "Choose a delivery for " + Json.str(p, "name") + ".");
            checkStock(p, l.get("qty").getAsInt(), inCart(c, Json.str(p, "sku"), l));
        }
        JsonObject info = paymentInformation(c, tok.companyId);
        BigDecimal needed = info.get("storm_credit_needed").getAsBigDecimal();
        if (needed.compareTo(credits) > 0) {
            throw ApiError.badRequest("points", "Your points (" + points(info.get("current_points").getAsBigDecimal())
                    + ") don't cover this order (" + points(info.get("total_amount").getAsBigDecimal()) + "). Buy "
                    + points(needed) + " more credits in your wallet first.");
        }
        String orderNo = String.valueOf(nextOrder);
        String orderId = "ord-" + orderNo;
        if (credits.signum() > 0) wallet().buyCredits(tok.userId, tok.companyId, credits, Json.str(buy, "payment_option_id"), ex.requestId(), orderId);
        nextOrder++;
        for (JsonElement e : info.getAsJsonArray("charge_to_points")) {
            JsonObject charge = e.getAsJsonObject();
            wallet().spend(tok.userId, Json.str(charge, "id"), charge.get("amount").getAsBigDecimal(), "purchase",
                    "Store purchase", "Order " + orderNo, orderId);
        }
        JsonArray lines = new JsonArray();
        for (JsonObject l : c.lines) {
            stock.merge(Json.str(l, "sku"), -l.get("qty").getAsInt(), Integer::sum);
            JsonObject line = itemJson(c, l);
            line.add("shipping", l.get("shipping"));
            lines.add(line);
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_no", orderNo);
        order.addProperty("order_id", orderId);
        order.addProperty("date_purchased", LocalDateTime.now().format(ORDER_DATE));
        order.add("store", store.get("store_name"));
        order.addProperty("user_id", tok.userId);
        order.addProperty("cart_id", c.id);
        order.add("items", lines);
        order.addProperty("coupon_code", c.coupon);
        order.add("payment", info);
        orders.add(order);
        carts.remove(c);
        JsonObject answer = new JsonObject();
        for (String k : new String[]{"order_no", "order_id", "date_purchased", "store"}) answer.add(k, order.get(k));
        ex.ok(Json.array(answer));
    }

    // ---- images ----

    /** The seed's images (base64 under "media"), as PNG. */
    private void media(Exchange ex) throws Exception {
        String data = Json.str(Json.obj(seed, "media"), ex.var("file"));
        if (data == null) throw ApiError.notFound("file", "No image " + ex.var("file") + ".");
        ex.bytes(200, "image/png", Base64.getDecoder().decode(data));
    }
}
