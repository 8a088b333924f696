/*
 * Holds typed references to the views of the layout named by R.layout.activity_agent_corner, so an
 * activity can reach them without its own findViewById calls. Callers get an instance from one of
 * the inflate methods, which build the view tree and pass its root to bind, or they call bind
 * directly on a tree that is already inflated. bind looks up every required view by id beneath the
 * root, in field order. It then either hands them all to the private constructor or throws on the
 * first one that is absent, so an instance never holds a null field. The root LinearLayout also
 * serves as the main field.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;
import com.hbb20.CountryCodePicker;

/**
 * A view binding for the XML layout 'activity_agent_corner.xml'.
 */
public final class ActivityAgentCornerBinding implements ViewBinding {
  /**
   * Root of the bound tree as returned by getRoot; it is the same view that bind receives and that
   * main also holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAdhar;

  @NonNull
  public final CardView cardCopy;

  @NonNull
  public final CardView cardCopyCode;

  @NonNull
  public final CardView cardEdit;

  @NonNull
  public final CardView cardRegisterAgent;

  @NonNull
  public final CardView cardRequestPayment;

  @NonNull
  public final CardView cardSelfie;

  @NonNull
  public final CardView cardShare;

  @NonNull
  public final CardView cardShareCode;

  /**
   * Picker widget from the com.hbb20 library. If the view carrying this id is of another class,
   * bind fails with a ClassCastException at the assignment rather than with the missing-view
   * exception.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText edtCity;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final ImageView imgAdhar;

  @NonNull
  public final ImageView imgAdhar1;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSelfie;

  @NonNull
  public final ImageView imgSelfie1;

  @NonNull
  public final RecyclerView listCustomer;

  @NonNull
  public final RecyclerView listStatement;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAdharCard;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llFilledAccount;

  @NonNull
  public final LinearLayout llSelfie;

  @NonNull
  public final LinearLayout llStatement;

  /**
   * Not looked up by id: bind assigns the root view itself here, so main and rootView are always
   * the same object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtCustomer;

  @NonNull
  public final TextView txtEarning;

  @NonNull
  public final TextView txtFreeUser;

  @NonNull
  public final TextView txtLink;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtPaidUser;

  @NonNull
  public final TextView txtStatement;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUserCount;

  /**
   * Private so that bind is the only way to create an instance, which is what lets every field be
   * marked non-null. Parameters are positional and many share a type, so changing their order here
   * without changing the call in bind still compiles but wires, for example, cardCopy to the
   * cardAdhar view.
   */
  private ActivityAgentCornerBinding(@NonNull LinearLayout rootView, @NonNull CardView cardAdhar,
      @NonNull CardView cardCopy, @NonNull CardView cardCopyCode, @NonNull CardView cardEdit,
      @NonNull CardView cardRegisterAgent, @NonNull CardView cardRequestPayment,
      @NonNull CardView cardSelfie, @NonNull CardView cardShare, @NonNull CardView cardShareCode,
      @NonNull CountryCodePicker ccp, @NonNull EditText edtCity, @NonNull EditText edtName,
      @NonNull EditText edtNumber, @NonNull ImageView imgAdhar, @NonNull ImageView imgAdhar1,
      @NonNull ImageView imgBack, @NonNull ImageView imgSelfie, @NonNull ImageView imgSelfie1,
      @NonNull RecyclerView listCustomer, @NonNull RecyclerView listStatement,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llAdharCard,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llFilledAccount,
      @NonNull LinearLayout llSelfie, @NonNull LinearLayout llStatement,
      @NonNull LinearLayout main, @NonNull TextView txtAccount, @NonNull TextView txtBalance,
      @NonNull TextView txtCity, @NonNull TextView txtCode, @NonNull TextView txtCustomer,
      @NonNull TextView txtEarning, @NonNull TextView txtFreeUser, @NonNull TextView txtLink,
      @NonNull TextView txtName, @NonNull TextView txtNo, @NonNull TextView txtPaidUser,
      @NonNull TextView txtStatement, @NonNull TextView txtTitle, @NonNull TextView txtUserCount) {
    this.rootView = rootView;
    this.cardAdhar = cardAdhar;
    this.cardCopy = cardCopy;
    this.cardCopyCode = cardCopyCode;
    this.cardEdit = cardEdit;
    this.cardRegisterAgent = cardRegisterAgent;
    this.cardRequestPayment = cardRequestPayment;
    this.cardSelfie = cardSelfie;
    this.cardShare = cardShare;
    this.cardShareCode = cardShareCode;
    this.ccp = ccp;
    this.edtCity = edtCity;
    this.edtName = edtName;
    this.edtNumber = edtNumber;
    this.imgAdhar = imgAdhar;
    this.imgAdhar1 = imgAdhar1;
    this.imgBack = imgBack;
    this.imgSelfie = imgSelfie;
    this.imgSelfie1 = imgSelfie1;
    this.listCustomer = listCustomer;
    this.listStatement = listStatement;
    this.llAccount = llAccount;
    this.llAdharCard = llAdharCard;
    this.llCustomer = llCustomer;
    this.llFilledAccount = llFilledAccount;
    this.llSelfie = llSelfie;
    this.llStatement = llStatement;
    this.main = main;
    this.txtAccount = txtAccount;
    this.txtBalance = txtBalance;
    this.txtCity = txtCity;
    this.txtCode = txtCode;
    this.txtCustomer = txtCustomer;
    this.txtEarning = txtEarning;
    this.txtFreeUser = txtFreeUser;
    this.txtLink = txtLink;
    this.txtName = txtName;
    this.txtNo = txtNo;
    this.txtPaidUser = txtPaidUser;
    this.txtStatement = txtStatement;
    this.txtTitle = txtTitle;
    this.txtUserCount = txtUserCount;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout; the view returned is the top of the tree
   * that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityAgentCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must be non-null because addView is called on it directly. With a null parent and
   * false, this behaves like the one-argument overload.
   */
  @NonNull
  public static ActivityAgentCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params of the parent's type, but the
    // inflater is told not to attach. With attach set to true, inflate would return the parent
    // instead of the inflated root, and bind would then run against the wrong view.
    View root = inflater.inflate(R.layout.activity_agent_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child id surfaces here as a NullPointerException, possibly after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required view beneath rootView and returns a binding only when all of them are
   * present. rootView must be a LinearLayout, since it is cast to one both for main and for the
   * constructor.
   */
  @NonNull
  public static ActivityAgentCornerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The block is left only by return or by break, so the code after it runs exactly when a
    // lookup came back null, with id still holding that lookup's id.
    missingId: {
      id = R.id.cardAdhar;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its generic result is cast to the declared type at this assignment.
      CardView cardAdhar = ViewBindings.findChildViewById(rootView, id);
      if (cardAdhar == null) {
        break missingId;
      }

      // Lookups run in field order: if both cardCopy and txtTitle were absent, the exception names
      // cardCopy and txtTitle is never looked up.
      id = R.id.cardCopy;
      CardView cardCopy = ViewBindings.findChildViewById(rootView, id);
      if (cardCopy == null) {
        break missingId;
      }

      id = R.id.cardCopyCode;
      CardView cardCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (cardCopyCode == null) {
        break missingId;
      }

      id = R.id.cardEdit;
      CardView cardEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardEdit == null) {
        break missingId;
      }

      id = R.id.cardRegisterAgent;
      CardView cardRegisterAgent = ViewBindings.findChildViewById(rootView, id);
      if (cardRegisterAgent == null) {
        break missingId;
      }

      id = R.id.cardRequestPayment;
      CardView cardRequestPayment = ViewBindings.findChildViewById(rootView, id);
      if (cardRequestPayment == null) {
        break missingId;
      }

      id = R.id.cardSelfie;
      CardView cardSelfie = ViewBindings.findChildViewById(rootView, id);
      if (cardSelfie == null) {
        break missingId;
      }

      id = R.id.cardShare;
      CardView cardShare = ViewBindings.findChildViewById(rootView, id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.cardShareCode;
      CardView cardShareCode = ViewBindings.findChildViewById(rootView, id);
      if (cardShareCode == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.edtCity;
      EditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.imgAdhar;
      ImageView imgAdhar = ViewBindings.findChildViewById(rootView, id);
      if (imgAdhar == null) {
        break missingId;
      }

      id = R.id.imgAdhar1;
      ImageView imgAdhar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAdhar1 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgSelfie;
      ImageView imgSelfie = ViewBindings.findChildViewById(rootView, id);
      if (imgSelfie == null) {
        break missingId;
      }

      id = R.id.imgSelfie1;
      ImageView imgSelfie1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSelfie1 == null) {
        break missingId;
      }

      id = R.id.listCustomer;
      RecyclerView listCustomer = ViewBindings.findChildViewById(rootView, id);
      if (listCustomer == null) {
        break missingId;
      }

      id = R.id.listStatement;
      RecyclerView listStatement = ViewBindings.findChildViewById(rootView, id);
      if (listStatement == null) {
        break missingId;
      }

      id = R.id.llAccount;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llAdharCard;
      LinearLayout llAdharCard = ViewBindings.findChildViewById(rootView, id);
      if (llAdharCard == null) {
        break missingId;
      }

      id = R.id.llCustomer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.llFilledAccount;
      LinearLayout llFilledAccount = ViewBindings.findChildViewById(rootView, id);
      if (llFilledAccount == null) {
        break missingId;
      }

      id = R.id.llSelfie;
      LinearLayout llSelfie = ViewBindings.findChildViewById(rootView, id);
      if (llSelfie == null) {
        break missingId;
      }

      id = R.id.llStatement;
      LinearLayout llStatement = ViewBindings.findChildViewById(rootView, id);
      if (llStatement == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up. The cast sits between the llStatement and
      // txtAccount checks. A root of another class therefore still fails with the missing-view
      // exception if any earlier lookup was null, and with ClassCastException otherwise.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.txtAccount;
      TextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtCity;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtCustomer;
      TextView txtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomer == null) {
        break missingId;
      }

      id = R.id.txtEarning;
      TextView txtEarning = ViewBindings.findChildViewById(rootView, id);
      if (txtEarning == null) {
        break missingId;
      }

      id = R.id.txtFreeUser;
      TextView txtFreeUser = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeUser == null) {
        break missingId;
      }

      id = R.id.txtLink;
      TextView txtLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNo;
      TextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.txtPaidUser;
      TextView txtPaidUser = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidUser == null) {
        break missingId;
      }

      id = R.id.txtStatement;
      TextView txtStatement = ViewBindings.findChildViewById(rootView, id);
      if (txtStatement == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUserCount;
      TextView txtUserCount = ViewBindings.findChildViewById(rootView, id);
      if (txtUserCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order mirrors the constructor's
      // parameter list, and the cast rootView and main are the same object passed twice.
      return new ActivityAgentCornerBinding((LinearLayout) rootView, cardAdhar, cardCopy,
          cardCopyCode, cardEdit, cardRegisterAgent, cardRequestPayment, cardSelfie, cardShare,
          cardShareCode, ccp, edtCity, edtName, edtNumber, imgAdhar, imgAdhar1, imgBack, imgSelfie,
          imgSelfie1, listCustomer, listStatement, llAccount, llAdharCard, llCustomer,
          llFilledAccount, llSelfie, llStatement, main, txtAccount, txtBalance, txtCity, txtCode,
          txtCustomer, txtEarning, txtFreeUser, txtLink, txtName, txtNo, txtPaidUser, txtStatement,
          txtTitle, txtUserCount);
    }
    // Turns the numeric id into its full resource name, such as
    // com.fennolor.photoclicking:id/txtCode when txtCode was the one missing, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so callers never receive a partly bound object; both
    // inflate overloads let it propagate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
